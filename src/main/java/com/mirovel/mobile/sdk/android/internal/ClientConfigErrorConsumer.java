package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

/*package*/ final class ClientConfigErrorConsumer implements Consumer {

  public ClientConfigErrorConsumer(final AuthenticatorRegistrationHandler authenticatorRegistrationHandler) {
    this.handler = authenticatorRegistrationHandler;
  }

  private final AuthenticatorRegistrationHandler handler;

  /**
   * Forwards each failure, cast to Throwable, to
   * AuthenticatorRegistrationHandler.handleGenericError for the stored handler.
   */
  @Override
  public final void accept(final Object obj) {
    AuthenticatorRegistrationHandler.handleGenericError(handler, (Throwable) obj);
  }
}
