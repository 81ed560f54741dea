/*
 * Dagger factory for ErrorMapper10: create wraps a provider of the body parser, and each get call
 * builds a new ErrorMapper10 with whatever parser the provider returns at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorMapperFactory2 implements Factory {

  private final Provider<ErrorBodyParser<ErrorResponse>> clientProvider;

  private ErrorMapperFactory2(final Provider<ErrorBodyParser<ErrorResponse>> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static ErrorMapperFactory2 create(final Provider<ErrorBodyParser<ErrorResponse>> clientProvider) {
    return new ErrorMapperFactory2(clientProvider);
  }

  @Override
  public final Object get() {
    return new ErrorMapper10(clientProvider.get());
  }
}
