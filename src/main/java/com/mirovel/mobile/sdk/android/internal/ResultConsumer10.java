/*
 * Rx success consumer that casts each value to AccessTokenResponse and forwards it, with its
 * owner, to AuthenticationHandler.handleAccessToken.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class ResultConsumer10 implements Consumer {

  private final AuthenticationHandler owner;

  public ResultConsumer10(AuthenticationHandler authenticationHandler) {
    owner = authenticationHandler;
  }

  @Override
  public final void accept(Object obj) {
    AuthenticationHandler.handleAccessToken(owner, (AccessTokenResponse) obj);
  }
}
