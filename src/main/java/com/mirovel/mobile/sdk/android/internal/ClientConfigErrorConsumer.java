package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.g_2;

/*package*/ final class ClientConfigErrorConsumer implements g_2 {

  public ClientConfigErrorConsumer(final AuthenticatorRegistrationHandler authenticatorRegistrationHandler) {
    this.handler = authenticatorRegistrationHandler;
  }

  private final AuthenticatorRegistrationHandler handler;

  /**
   * Forwards each failure, cast to Throwable, to
   * AuthenticatorRegistrationHandler.onRegistrationError for the stored handler.
   */
  @Override
  public final void accept(final Object obj) {
    AuthenticatorRegistrationHandler.onRegistrationError(handler, (Throwable) obj);
  }
}
