/*
 * Completable source that decides at subscribe time whether an authenticator may be deregistered:
 * type 0 fails with a ProfileError carrying code 10008, and every other type completes at once
 * with no further work.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.ProfileError;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

final class DeregisterCompletable implements CompletableOnSubscribe {

  private final Authenticator authenticator;

  public DeregisterCompletable(final Authenticator authenticator) {
    this.authenticator = authenticator;
  }

  @Override
  public final void subscribe(final CompletableEmitter emitter) {
    // type 0 is the PIN authenticator
    if (authenticator.getType() == 0) {
      final SdkErrorInfo errorInfo = new SdkErrorInfo(10008)
          .setMessage("PIN authenticator can't be deregistered.");
      emitter.onError(new ProfileError(errorInfo));
    } else {
      emitter.onComplete();
    }
  }
}
