/*
 * Error handler for an Rx subscription: on failure it completes the request handler, then reports
 * the error to the callback after mapping it to the callback's error type.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationRequestHandler;

import io.reactivex.functions.Consumer;

final class CallbackErrorConsumer implements Consumer {

  private final MobileAuthenticationHandler2 handler;
  private final MobileAuthenticationRequestHandler canceller;
  private final Authenticator2.Callback2 callback;

  public CallbackErrorConsumer(final MobileAuthenticationHandler2 handler, final MobileAuthenticationRequestHandler canceller,
                               final Authenticator2.Callback2 callback) {
    this.handler = handler;
    this.canceller = canceller;
    this.callback = callback;
  }

  @Override
  public final void accept(Object obj) {
    Throwable t = (Throwable) obj;

    // The request handler is completed before the callback runs, so it is already completed even
    // if onFailure throws.
    canceller.complete();

    // AuthErrorMapper3 turns the raw Throwable into the error form that Callback2 receives.
    callback.onFailure(AuthErrorMapper3.mapError(t));
  }
}
