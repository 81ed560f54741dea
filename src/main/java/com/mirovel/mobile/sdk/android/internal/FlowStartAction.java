package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

/**
 * Deferred call to AuthenticatorDeregistrar.startDeregistration for its owner. Nothing starts
 * until run is called.
 */
final class FlowStartAction implements a_2 {

  private final AuthenticatorDeregistrar owner;

  public FlowStartAction(final AuthenticatorDeregistrar owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    AuthenticatorDeregistrar.startDeregistration(owner);
  }
}
