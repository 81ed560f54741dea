/*
 * Dagger factory that builds a new ErrorMapper9 on each get() call, giving it the ErrorResponse2
 * body parser from the single injected provider. The constructor is private, so create is the only
 * entry point.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorResponseFactory implements Factory<ErrorMapper9> {
  private final Provider<ErrorBodyParser<ErrorResponse2>> provider;

  private ErrorResponseFactory(Provider<ErrorBodyParser<ErrorResponse2>> provider2) {
    this.provider = provider2;
  }

  @Override // javax.inject.Provider
  public final ErrorMapper9 get() {
    return new ErrorMapper9(this.provider.get());
  }

  public static ErrorResponseFactory create(Provider<ErrorBodyParser<ErrorResponse2>> provider2) {
    return new ErrorResponseFactory(provider2);
  }
}
