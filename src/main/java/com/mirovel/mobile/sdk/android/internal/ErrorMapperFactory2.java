package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new ErrorMapper10 on every get(). The parser is pulled from clientProvider each time
 * and nothing is cached.
 */
public final class ErrorMapperFactory2 implements b_2 {

  private final a_2<ErrorBodyParser<ErrorResponse>> clientProvider;

  private ErrorMapperFactory2(final a_2<ErrorBodyParser<ErrorResponse>> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static ErrorMapperFactory2 create(final a_2<ErrorBodyParser<ErrorResponse>> clientProvider) {
    return new ErrorMapperFactory2(clientProvider);
  }

  @Override
  public final Object get() {
    return new ErrorMapper10(clientProvider.get());
  }
}
