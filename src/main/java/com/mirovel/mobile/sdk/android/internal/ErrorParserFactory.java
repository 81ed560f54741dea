/*
 * Dagger factory whose get builds a new RegistrationErrorMapper3 on each call, using the
 * ErrorBodyParser supplied by the injected provider.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorParserFactory implements Factory {
  private final Provider<ErrorBodyParser<ErrorResponse>> errorParserProvider;

  private ErrorParserFactory(Provider<ErrorBodyParser<ErrorResponse>> errorParserProvider) {
    this.errorParserProvider = errorParserProvider;
  }

  public static ErrorParserFactory create(Provider<ErrorBodyParser<ErrorResponse>> errorParserProvider) {
    return new ErrorParserFactory(errorParserProvider);
  }

  public Object get() {
    // The provider is asked once per get, so each mapper receives whatever parser the provider
    // returns at that moment.
    return new RegistrationErrorMapper3(this.errorParserProvider.get());
  }
}
