/*
 * Lets MobileAuthenticationFlow receive reset errors from an RxJava error callback. The flow,
 * transaction and both callbacks are fixed at construction and passed to onConfirmationFailed, in
 * that order, ahead of the error.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationPinRequestHandler;

import io.reactivex.functions.Consumer;

/**
 * Routes a reset failure, cast to Throwable, to MobileAuthenticationFlow.onConfirmationFailed with the
 * captured flow, transaction and callbacks.
 */
final class ResetErrorConsumer implements Consumer {

  /**
   * Unlike RegistrationErrorConsumer2, the transaction comes before the PIN request handler here,
   * matching the argument order of onConfirmationFailed.
   */
  public ResetErrorConsumer(final MobileAuthenticationFlow domainImpl,
                            final TransactionResponse2 transaction, final MobileAuthenticationPinRequestHandler errorCallback,
                            final Authenticator2.Callback2 callback) {
    flow = domainImpl;
    this.transaction = transaction;
    this.errorCallback = errorCallback;
    this.callback = callback;
  }

  private final MobileAuthenticationFlow flow;
  private final TransactionResponse2 transaction;
  private final MobileAuthenticationPinRequestHandler errorCallback;
  private final Authenticator2.Callback2 callback;

  @Override
  public final void accept(final Object obj) {
    MobileAuthenticationFlow.onConfirmationFailed(flow, transaction, errorCallback, callback, (Throwable) obj);
  }
}
