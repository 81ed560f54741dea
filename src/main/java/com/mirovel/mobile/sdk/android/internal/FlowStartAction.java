package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

/**
 * Deferred call to AuthenticatorDeregistrar.access$2100, which reports success, for its owner.
 * Nothing runs until run is called.
 */
final class FlowStartAction implements Action {

  private final AuthenticatorDeregistrar owner;

  public FlowStartAction(final AuthenticatorDeregistrar owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    AuthenticatorDeregistrar.access$2100(owner);
  }
}
