package com.mirovel.mobile.sdk.android.internal;

import e.b.c_2;
import e.b.e_2;

final class ImplicitAuthCompletable implements e_2 {

  private final ImplicitAuthenticator authenticator;

  public ImplicitAuthCompletable(ImplicitAuthenticator authenticator) {
    this.authenticator = authenticator;
  }

  /**
   * The check runs again on every subscription, so the configuration is read each time.
   */
  @Override
  public final void subscribe(c_2 emitter) {
    ImplicitAuthenticator.checkImplicitAllowed(this.authenticator, emitter);
  }
}
