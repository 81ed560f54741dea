/*
 * Dagger factory that builds a RegistrationErrorMapper4 from an ErrorBodyParser for ErrorResponse,
 * resolving the parser from its provider on every get call, so each call returns a new mapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleSourceProvider implements Factory {

  private final Provider<ErrorBodyParser<ErrorResponse>> source;

  private SingleSourceProvider(Provider<ErrorBodyParser<ErrorResponse>> source) {
    this.source = source;
  }

  public static SingleSourceProvider create(Provider<ErrorBodyParser<ErrorResponse>> source) {
    return new SingleSourceProvider(source);
  }

  @Override
  public final Object get() {
    return new RegistrationErrorMapper4(this.source.get());
  }

}
