/*
 * Rx error consumer that casts each received object to Throwable and forwards it, with its owner,
 * to AuthenticationHandler.handleError.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class ErrorConsumer14 implements Consumer {

  private final AuthenticationHandler owner;

  public ErrorConsumer14(AuthenticationHandler authenticationHandler) {
    owner = authenticationHandler;
  }

  @Override
  public final void accept(Object obj) {
    AuthenticationHandler.handleError(owner, (Throwable) obj);
  }
}
