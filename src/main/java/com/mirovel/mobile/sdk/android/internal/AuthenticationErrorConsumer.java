/*
 * Turns any error from an authentication stream into a SessionError with code 10000 and a generic
 * message. The original throwable is kept as the cause, and the result goes to the callback's
 * onChallenge.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.SessionError;

import io.reactivex.functions.Consumer;

final class AuthenticationErrorConsumer implements Consumer {

  private final AuthenticationHandler2.AuthenticationCallback emitter;

  public AuthenticationErrorConsumer(AuthenticationHandler2.AuthenticationCallback authenticationCallback) {
    emitter = authenticationCallback;
  }

  @Override
  public final void accept(Object error) {
    AuthenticationHandler2.AuthenticationCallback callBack = emitter;

    // The cast assumes the stream only delivers Throwables here; any other object fails with a
    // ClassCastException.
    Throwable throwable = (Throwable) error;
    ErrorDetailsBuilder errorDetails = new ErrorDetailsBuilder(10000).setMessage(
        "A generic error occurred during the authentication action.").setCause(throwable);

    callBack.onChallenge(new SessionError(errorDetails));
  }
}
