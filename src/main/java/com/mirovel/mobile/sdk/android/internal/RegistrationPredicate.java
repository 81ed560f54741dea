package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.p;

final class RegistrationPredicate implements p {
  public static final RegistrationPredicate INSTANCE = new RegistrationPredicate();

  /**
   * Passes only true values; a null input throws when unboxed.
   */
  @Override
  public final boolean test(Object state) {
    return (Boolean) state;
  }
}
