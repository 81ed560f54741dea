package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.EnrollmentError;
import sdk.mobile.client.api.core.handlers.request.AuthenticationProgress;
import sdk.mobile.client.api.core.handlers.request.listener.AuthenticationRequestListener;

import e.b.f0.b.a_2;
import e.b.g0.b_2;

/**
 * Listener for one transaction. Exactly one of accept, deny or fallback is expected to end it.
 */
final class AuthenticationRequestHandler implements AuthenticationRequestListener {

  /**
   * Set only by acceptAuthenticationRequest, so it is null if deny or fallback comes first.
   */
  private b_2 disposable;

  private final FingerprintAuthenticator3 fingerprintAuthenticator;

  private final TransactionResponse2 transaction;

  private final Authenticator2.Callback2 callback;

  private final AuthenticationProgress progress;

  AuthenticationRequestHandler(FingerprintAuthenticator3 fingerprintAuthenticator, TransactionResponse2 transaction, Authenticator2.Callback2 callback, AuthenticationProgress progress) {
    this.fingerprintAuthenticator = fingerprintAuthenticator;
    this.transaction = transaction;
    this.callback = callback;
    this.progress = progress;
  }

  @Override
  public final void acceptAuthenticationRequest() {
    disposable = fingerprintAuthenticator.encryptedDataHandler.loadData(transaction.getHandle())
        .observeOn(a_2.a())
        .subscribe(new RegistrationConsumer(fingerprintAuthenticator, progress, transaction, callback), new FailureConsumer2(fingerprintAuthenticator, progress, transaction, callback));
  }

  @Override
  public final void denyAuthenticationRequest() {
    // Disposes any load still pending from accept, so its consumers cannot report after this
    // outcome.
    b_2 disposable = this.disposable;
    if (disposable != null) {
      if (!disposable.isDisposed()) {
        this.disposable.dispose();
      }
    }

    progress.finish();
    // The server is told of the denial, but the result of that request is not reported; the caller
    // only gets the 9006 failure below.
    fingerprintAuthenticator.tokenRequestService.requestToken(transaction.getHandle(), transaction.getTransactionId(), new TokenIntrospectionRequest(transaction.getToken(), false, null, null, null, null))
        .w()
        .A();
    callback.onFailure(new EnrollmentError(new ErrorResultBuilderP(9006).setMessage("The mobile authentication request was denied by the user")));
  }

  @Override
  public final void fallbackToPin() {
    b_2 disposable = this.disposable;
    if (disposable != null) {
      if (!disposable.isDisposed()) {
        this.disposable.dispose();
      }
    }

    progress.finish();
    // Fallback ends with onComplete, not onFailure, so the caller can continue with PIN.
    callback.onComplete();
  }

}
