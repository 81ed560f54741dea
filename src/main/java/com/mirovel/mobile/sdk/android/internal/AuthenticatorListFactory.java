/*
 * Dagger factory that makes a new TokenErrorMapper on every get call, taking a fresh error body
 * parser from the injected provider each time. The constructor is private, so instances come only
 * from the static of method.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorListFactory implements Factory<TokenErrorMapper> {

  private final Provider<ErrorBodyParser<ErrorResponse>> parserProvider;

  private AuthenticatorListFactory(final Provider<ErrorBodyParser<ErrorResponse>> parserProvider) {
    this.parserProvider = parserProvider;
  }

  public static AuthenticatorListFactory of(final Provider<ErrorBodyParser<ErrorResponse>> parserProvider) {
    return new AuthenticatorListFactory(parserProvider);
  }

  @Override
  public final TokenErrorMapper get() {
    return new TokenErrorMapper(this.parserProvider.get());
  }
}
