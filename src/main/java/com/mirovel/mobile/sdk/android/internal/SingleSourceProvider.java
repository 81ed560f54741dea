package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Factory that wraps the current error body parser in a new RegistrationErrorMapper4 on every
 * get().
 */
public final class SingleSourceProvider implements b_2 {

  private final a_2<ErrorBodyParser<ErrorResponse>> source;

  private SingleSourceProvider(a_2<ErrorBodyParser<ErrorResponse>> source) {
    this.source = source;
  }

  public static SingleSourceProvider create(a_2<ErrorBodyParser<ErrorResponse>> source) {
    return new SingleSourceProvider(source);
  }

  @Override
  public final Object get() {
    return new RegistrationErrorMapper4(this.source.get());
  }

}
