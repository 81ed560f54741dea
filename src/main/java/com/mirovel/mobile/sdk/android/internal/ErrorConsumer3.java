/*
 * Handles a failure to store the refreshed token. It dismisses the dialog and reports a
 * SessionError with code 10000, carrying the original throwable as its cause, through the
 * callback's onChallenge.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.FingerprintAuthenticationRequestHandler;
import app.callback.error.SessionError;

import io.reactivex.functions.Consumer;

final class ErrorConsumer3 implements Consumer<Throwable> {

  private final FingerprintAuthenticator authenticator;
  private final FingerprintAuthenticationRequestHandler dialog;

  public ErrorConsumer3(FingerprintAuthenticator authenticator, FingerprintAuthenticationRequestHandler dialog) {
    this.authenticator = authenticator;
    this.dialog = dialog;
  }

  @Override
  public final void accept(Throwable throwable) {
    dialog.dismiss();
    // The message is the same for every failure, so the real reason is reachable only through the
    // cause.
    ErrorDetailsBuilder errorInfo = new ErrorDetailsBuilder(10000)
        .setMessage("A generic error occurred during the authentication action.")
        .setCause(throwable);
    SessionError fingerPrintError = new SessionError(errorInfo);
    authenticator.callback.onChallenge(fingerPrintError);
  }


}
