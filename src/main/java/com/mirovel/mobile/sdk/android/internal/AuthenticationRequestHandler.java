/*
 * Bridges the user's answer on a fingerprint authentication prompt to the rest of the flow.
 * Accepting loads the profile's encrypted data and hands the result to RegistrationConsumer or
 * FailureConsumer2 on the main thread. Denying cancels that load, sends a rejection for the
 * transaction and fails the callback. Falling back to PIN cancels the load and completes the
 * callback. The deny and PIN paths both call finish on the progress handler before touching the
 * callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.EnrollmentError;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationFingerprintRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.FingerprintCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

final class AuthenticationRequestHandler implements FingerprintCallback {

  /**
   * Set only by acceptAuthenticationRequest. It stays null if the user denies or falls back before
   * accepting, which is why both exit paths check it before disposing.
   */
  private Disposable disposable;

  private final FingerprintAuthenticator3 fingerprintAuthenticator;

  private final TransactionResponse2 transaction;

  private final Authenticator2.Callback2 callback;

  private final MobileAuthenticationFingerprintRequestHandler progress;

  AuthenticationRequestHandler(FingerprintAuthenticator3 fingerprintAuthenticator, TransactionResponse2 transaction, Authenticator2.Callback2 callback, MobileAuthenticationFingerprintRequestHandler progress) {
    this.fingerprintAuthenticator = fingerprintAuthenticator;
    this.transaction = transaction;
    this.callback = callback;
    this.progress = progress;
  }

  @Override
  public final void acceptAuthenticationRequest() {
    // Keeping the subscription lets deny or fallback dispose it, so a late load result is not
    // delivered to the consumers after the prompt has closed.
    disposable = fingerprintAuthenticator.encryptedDataHandler.loadData(transaction.getHandle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RegistrationConsumer(fingerprintAuthenticator, progress, transaction, callback), new FailureConsumer2(fingerprintAuthenticator, progress, transaction, callback));
  }

  @Override
  public final void denyAuthenticationRequest() {
    Disposable disposable = this.disposable;
    if (disposable != null) {
      if (!disposable.isDisposed()) {
        this.disposable.dispose();
      }
    }

    progress.finish();
    // Fire-and-forget with a false approval flag: onErrorComplete swallows errors, and the 9006
    // failure below is reported without waiting for this request.
    fingerprintAuthenticator.tokenRequestService.requestToken(transaction.getHandle(), transaction.getTransactionId(), new TokenIntrospectionRequest(transaction.getToken(), false, null, null, null, null))
        .onErrorComplete()
        .subscribe();
    callback.onFailure(new EnrollmentError(new ErrorResultBuilderP(9006).setMessage("The mobile authentication request was denied by the user")));
  }

  @Override
  public final void fallbackToPin() {
    Disposable disposable = this.disposable;
    if (disposable != null) {
      if (!disposable.isDisposed()) {
        this.disposable.dispose();
      }
    }

    progress.finish();
    // Completes the callback with neither success nor failure.
    callback.onComplete();
  }

}
