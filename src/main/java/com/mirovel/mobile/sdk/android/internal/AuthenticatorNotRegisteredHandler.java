/*
 * Error consumer for an RxJava chain. Any Throwable that arrives becomes the cause of an
 * EnrollmentError built with code 10007 and a fixed message, and that error is reported through
 * the captured callback's onFailure.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.EnrollmentError;

import io.reactivex.functions.Consumer;

final class AuthenticatorNotRegisteredHandler implements Consumer<Throwable> {

  private final Authenticator2.Callback2 callback;

  public AuthenticatorNotRegisteredHandler(final Authenticator2.Callback2 callback) {
    this.callback = callback;
  }

  @Override
  public final void accept(final Throwable throwable) {
    final Authenticator2.Callback2 callback = this.callback;
    final Throwable error = throwable;
    callback.onFailure(new EnrollmentError(
        new ErrorResultBuilderP(10007).setMessage("The given authenticator is not registered and therefore cannot be used.").setCause(error)
    ));
  }
}
