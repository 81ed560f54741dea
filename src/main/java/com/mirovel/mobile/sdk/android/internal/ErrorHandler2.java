package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.g_2;

/**
 * Error consumer that passes each throwable, with its owner, to
 * AuthenticatorDeregistrar.handleError. Non-Throwable input throws ClassCastException.
 */
final class ErrorHandler2 implements g_2 {

  private final AuthenticatorDeregistrar owner;

  public ErrorHandler2(final AuthenticatorDeregistrar owner) {
    this.owner = owner;
  }

  @Override
  public final void accept(final Object error) {
    final Throwable thrown = (Throwable) error;
    AuthenticatorDeregistrar.handleError(owner, thrown);
  }
}
