/*
 * Receives the outcome of the fallback prompt authentication that RetryCallback starts. Failures
 * go straight to the caller. On success, a transaction with signing data is first registered
 * through the handler's RegistrationFlow, with the result reported on the main thread. A
 * transaction without signing data reports success at once.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ValueCallback;
import app.callback.error.EnrollmentError;

import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

final class FallbackCallback implements Authenticator2.Callback2 {

  private MobileAuthenticationHandler handler;
  private TransactionResponse2 transactionResponse;
  private ValueCallback callback;

  FallbackCallback(final MobileAuthenticationHandler handler, final TransactionResponse2 transactionResponse,
      final ValueCallback callback) {
    this.handler = handler;
    this.transactionResponse = transactionResponse;
    this.callback = callback;
  }

  @Override
  public final void onFailure(final EnrollmentError error) {
    callback.onError(error);
  }

  @Override
  public final void onSuccess(final CustomInfo deviceInfo) {
    if (transactionResponse.hasSigningData()) {
      handler.sessionStore.register(transactionResponse)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new SuccessNotifier(callback, deviceInfo), new RegistrationErrorConsumer3(handler, callback));
    } else {
      callback.onSuccess(deviceInfo);
    }
  }

  /**
   * Completion without a result does nothing here, so no second fallback is attempted.
   */
  @Override
  public final void onComplete() {
  }
}
