package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.g_2;

final class ErrorConsumer implements g_2 {

  private final AuthenticatorRegistrationHandler authenticatorRegistrationHandler;

  public ErrorConsumer(final AuthenticatorRegistrationHandler authenticatorRegistrationHandler) {
    this.authenticatorRegistrationHandler = authenticatorRegistrationHandler;
  }

  @Override
  public final void accept(final Object t) {
    // Input must be a Throwable. The static AuthenticatorRegistrationHandler.handleError does the
    // work.
    AuthenticatorRegistrationHandler.handleError(authenticatorRegistrationHandler, (Throwable)t);
  }
}
