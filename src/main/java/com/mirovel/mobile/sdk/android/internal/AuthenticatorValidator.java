/*
 * Completable source that fails with a SessionError of code 9015 when its authenticator is null
 * and completes otherwise; the check runs again on every subscription against the value fixed at
 * construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.SessionError;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

final class AuthenticatorValidator implements CompletableOnSubscribe {
  private final Authenticator authenticator;

  public AuthenticatorValidator(final Authenticator authenticator) {
    this.authenticator = authenticator;
  }

  @Override
  public final void subscribe(final CompletableEmitter source) {
    if(this.authenticator == null) {
      // The error is delivered through the emitter, not thrown.
      source.onError(new SessionError(
          new ErrorDetailsBuilder(9015)
              .setMessage("The authenticator that you tried to use is invalid. It may not exist, please verify whether you have supplied the correct authenticator.")));
    }
    else {
      source.onComplete();
    }
  }
}
