/*
 * Rx error consumer that converts each throwable with AuthErrorMapper3.mapError and passes the
 * mapped error to the wrapped callback's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ValueCallback;

import io.reactivex.functions.Consumer;

final class ErrorForwardingConsumer implements Consumer {

  private final MobileAuthenticationHandler handler;
  private final ValueCallback callback;

  public ErrorForwardingConsumer(final MobileAuthenticationHandler handler, final ValueCallback callback) {
    this.handler = handler;
    this.callback = callback;
  }

  @Override
  public final void accept(final Object t) {
    // The cast requires Throwables, which is what an Rx error channel delivers.
    callback.onError(AuthErrorMapper3.mapError((Throwable)t));
  }
}
