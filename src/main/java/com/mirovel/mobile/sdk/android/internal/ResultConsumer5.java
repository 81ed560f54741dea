/*
 * Forwards a successful TokenResponse to the listener's onResponse with null as the second
 * argument.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class ResultConsumer5 implements Consumer<TokenResponse> {

  private final RequestExecutor.Callback2 listener;

  public ResultConsumer5(RequestExecutor.Callback2 listener) {
    this.listener = listener;
  }

  @Override
  public final void accept(TokenResponse accessTokenResponse) {
    listener.onResponse(accessTokenResponse, null);
  }
}
