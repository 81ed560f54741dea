package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class ErrorParserFactory implements b_2 {
  private final a_2<ErrorBodyParser<ErrorResponse>> errorParserProvider;

  private ErrorParserFactory(a_2<ErrorBodyParser<ErrorResponse>> errorParserProvider) {
    this.errorParserProvider = errorParserProvider;
  }

  public static ErrorParserFactory create(a_2<ErrorBodyParser<ErrorResponse>> errorParserProvider) {
    return new ErrorParserFactory(errorParserProvider);
  }

  public Object get() {
    // Builds a new RegistrationErrorMapper3 per call, using whatever parser the provider returns.
    return new RegistrationErrorMapper3(this.errorParserProvider.get());
  }
}
