/*
 * Rx error consumer for authenticator registration. Each throwable goes, with the handler captured
 * at construction, to the static error method, so one consumer serves exactly one handler
 * instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer {

  private final AuthenticatorRegistrationHandler authenticatorRegistrationHandler;

  public ErrorConsumer(final AuthenticatorRegistrationHandler authenticatorRegistrationHandler) {
    this.authenticatorRegistrationHandler = authenticatorRegistrationHandler;
  }

  @Override
  public final void accept(final Object t) {
    // Input must be a Throwable. The static AuthenticatorRegistrationHandler.handleRegistrationError does the
    // work.
    AuthenticatorRegistrationHandler.handleRegistrationError(authenticatorRegistrationHandler, (Throwable)t);
  }
}
