/*
 * RxJava error consumer that converts a failure with AuthErrorMapper3.mapError and reports the
 * result through the captured ValueCallback.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ValueCallback;

import io.reactivex.functions.Consumer;

final class RegistrationErrorConsumer3 implements Consumer {
  private final MobileAuthenticationHandler profileCallback;
  private final ValueCallback errorCallback;

  public RegistrationErrorConsumer3(MobileAuthenticationHandler profileCallback, ValueCallback errorCallback) {
    this.profileCallback = profileCallback;
    this.errorCallback = errorCallback;
  }

  @Override
  public final void accept(Object error) {
    // mapError is called statically, so no AuthErrorMapper3 instance is involved.
    errorCallback.onError(AuthErrorMapper3.mapError((Throwable)error));
  }
}
