package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.g_2;

final class ErrorConsumer15 implements g_2 {
  private final AuthenticatorDeregistrar owner;

  public ErrorConsumer15(AuthenticatorDeregistrar authenticatorDeregistrar) {
    this.owner = authenticatorDeregistrar;
  }

  @Override
  public final void accept(Object throwable) {
    AuthenticatorDeregistrar.access$2300(this.owner, (Throwable) throwable);
  }
}
