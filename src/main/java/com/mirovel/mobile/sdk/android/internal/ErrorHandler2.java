package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

/**
 * Error consumer that passes each throwable, with its owner, to
 * AuthenticatorDeregistrar.access$2500. Non-Throwable input throws ClassCastException.
 */
final class ErrorHandler2 implements Consumer {

  private final AuthenticatorDeregistrar owner;

  public ErrorHandler2(final AuthenticatorDeregistrar owner) {
    this.owner = owner;
  }

  @Override
  public final void accept(final Object error) {
    final Throwable thrown = (Throwable) error;
    AuthenticatorDeregistrar.access$2500(owner, thrown);
  }
}
