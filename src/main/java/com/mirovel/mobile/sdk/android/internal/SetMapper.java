package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

import java.util.Set;

final class SetMapper implements Function {
  private final SessionRevoker owner;

  public SetMapper(SessionRevoker owner) {
    this.owner = owner;
  }

  /**
   * Casts the emitted value to Set and returns what SessionRevoker.revokeSet makes of it.
   */
  public final Object apply(Object set) {
    SessionRevoker revoker = this.owner;
    return revoker.revokeSet((Set) set);
  }
}
