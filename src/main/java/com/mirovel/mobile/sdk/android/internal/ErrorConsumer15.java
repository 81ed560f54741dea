/*
 * RxJava Consumer that casts each received value to Throwable and hands it, with the stored
 * AuthenticatorDeregistrar, to AuthenticatorDeregistrar.access$2300.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class ErrorConsumer15 implements Consumer {
  private final AuthenticatorDeregistrar owner;

  public ErrorConsumer15(AuthenticatorDeregistrar authenticatorDeregistrar) {
    this.owner = authenticatorDeregistrar;
  }

  @Override
  public final void accept(Object throwable) {
    AuthenticatorDeregistrar.access$2300(this.owner, (Throwable) throwable);
  }
}
