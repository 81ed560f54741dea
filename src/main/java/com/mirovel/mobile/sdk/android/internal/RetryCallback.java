/*
 * Receives the result of the authenticator chosen in startAuthentication and decides whether to
 * fall back to the prompt-based provider. The fallback starts, with a FallbackCallback, on a
 * retryable failure or on a completion without a result, each only while the authenticator is
 * still busy. Other failures go to the caller. A success on a transaction with signing data is
 * registered first, then reported on the main thread.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ValueCallback;
import app.callback.error.EnrollmentError;

import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

final class RetryCallback implements Authenticator2.Callback2 {

  private MobileAuthenticationHandler handler;
  private TransactionResponse2 transactionResponse;
  private ValueCallback callback;
  private Authenticator2 authenticator;

  RetryCallback(final MobileAuthenticationHandler handler, final TransactionResponse2 transactionResponse,
      final ValueCallback callback, final Authenticator2 authenticator) {
    this.handler = handler;
    this.transactionResponse = transactionResponse;
    this.callback = callback;
    this.authenticator = authenticator;
  }

  @Override
  public final void onFailure(final EnrollmentError error) {
    // Both conditions are required. A retryable code from an authenticator that is no longer busy
    // reaches the caller unchanged, and the triggering error is passed on to the fallback prompt.
    if (authenticator.isBusy() && MobileAuthenticationHandler.isRetryableError(error)) {
      final FallbackCallback fallbackCallback
          = new FallbackCallback(handler, transactionResponse, callback);

      handler.handlerFactory.getFallbackProvider().authenticateWithPrompt(
          transactionResponse,
          fallbackCallback,
          error
      );
    } else {
      callback.onError(error);
    }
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

  @Override
  public final void onComplete() {
    // The fallback gets a null error here because there is no failure to show. If the
    // authenticator is not busy, completion reports nothing to the caller.
    if (authenticator.isBusy()) {
      final FallbackCallback fallbackCallback
          = new FallbackCallback(handler, transactionResponse, callback);

      handler.handlerFactory.getFallbackProvider().authenticateWithPrompt(
          transactionResponse,
          fallbackCallback,
          null
      );
    }
  }
}
