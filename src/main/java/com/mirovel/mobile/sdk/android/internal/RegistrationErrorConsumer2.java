/*
 * Lets MobileAuthenticationFlow plug its unlock-failure handler into an RxJava error callback. The
 * flow, PIN request handler, transaction and callback are fixed at construction, so every error
 * this instance receives is reported against the same transaction and callbacks. These values are
 * passed to onUnlockFailed in their constructor order, followed by the error.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationPinRequestHandler;

import io.reactivex.functions.Consumer;

/**
 * Forwards a failure to MobileAuthenticationFlow.onUnlockFailed, together with the
 * captured flow, error callback, transaction and callback. Input that is not a Throwable fails the
 * cast.
 */
final class RegistrationErrorConsumer2 implements Consumer {

  private final MobileAuthenticationFlow registrationStep;
  private final MobileAuthenticationPinRequestHandler errorCallback;
  private final TransactionResponse2 transaction;
  private final Authenticator2.Callback2 callback;

  /**
   * The constructor parameter order (flow, handler, transaction, callback) matches the order
   * onUnlockFailed expects, so swapping parameters here would swap them in the call.
   */
  public RegistrationErrorConsumer2(final MobileAuthenticationFlow domainImpl,
                                    final MobileAuthenticationPinRequestHandler errorCallback,
                                    final TransactionResponse2 transactionstep,
                                    final Authenticator2.Callback2 callback) {
    registrationStep = domainImpl;
    this.errorCallback = errorCallback;
    transaction = transactionstep;
    this.callback = callback;
  }

  @Override
  public final void accept(final Object obj) {
    MobileAuthenticationFlow.onUnlockFailed(registrationStep, errorCallback, transaction, callback, (Throwable) obj);
  }
}
