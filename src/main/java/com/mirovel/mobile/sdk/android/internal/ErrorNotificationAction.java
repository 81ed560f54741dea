/*
 * Fingerprint-removal handling packaged as an RxJava Action, so it can be passed wherever an
 * Action is accepted in a reactive chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationFingerprintRequestHandler;

import io.reactivex.functions.Action;

/**
 * Holds the error and its context so that FingerprintAuthenticator3.handleFingerprintRemoved runs later, when
 * run() is invoked, with these same values.
 */
final class ErrorNotificationAction implements Action {

  private final FingerprintAuthenticator3 manager;
  private final TransactionResponse2 authData;
  private final MobileAuthenticationFingerprintRequestHandler result;
  private final Throwable error;
  private final Authenticator2.Callback2 callback;

  public ErrorNotificationAction(FingerprintAuthenticator3 manager, TransactionResponse2 authData,
      MobileAuthenticationFingerprintRequestHandler result, Throwable error, Authenticator2.Callback2 callback) {
    this.manager = manager;
    this.authData = authData;
    this.result = result;
    this.error = error;
    this.callback = callback;
  }

  /**
   * Each invocation forwards the same captured references, and nothing is cleared after the first
   * run. Running it twice calls the handler twice with identical arguments.
   */
  @Override
  public final void run() {
    FingerprintAuthenticator3.handleFingerprintRemoved(manager, authData, result, error, callback);
  }
}
