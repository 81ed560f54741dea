/*
 * Rx success consumer for authenticator registration and the counterpart of ErrorConsumer. Each
 * result goes, with the handler captured at construction, to the static result method, so the
 * handler's own logic decides what a successful registration does.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class ResultConsumer3 implements Consumer {

  private final AuthenticatorRegistrationHandler authenticatorRegistrationHandler;

  public ResultConsumer3(final AuthenticatorRegistrationHandler authenticatorRegistrationHandler) {
    this.authenticatorRegistrationHandler = authenticatorRegistrationHandler;
  }

  @Override
  public final void accept(final Object t) {
    // Input must be an AccessTokenResponse. The static
    // AuthenticatorRegistrationHandler.handleRegistrationResult does the work.
    AuthenticatorRegistrationHandler.handleRegistrationResult(authenticatorRegistrationHandler, (AccessTokenResponse)t);
  }
}
