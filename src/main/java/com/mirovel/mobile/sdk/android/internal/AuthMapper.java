package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class AuthMapper implements Function {
  private final CustomAuthenticatorHandler owner;
  private final TransactionResponse2 param;

  public AuthMapper(CustomAuthenticatorHandler owner, TransactionResponse2 param) {
    this.owner = owner;
    this.param = param;
  }

  /**
   * Casts each emitted value to Authenticator and combines it with the captured
   * TransactionResponse2 through CustomAuthenticatorHandler.resolveAuthenticator.
   */
  public final Object apply(Object authenticator) {
    return CustomAuthenticatorHandler.resolveAuthenticator(this.owner, this.param, (Authenticator) authenticator);
  }
}
