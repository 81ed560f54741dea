package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;
import e.b.z;

final class DeriveKeyFunction implements o {
  private final KeyDerivationHelper keyDerivationHelper;

  public DeriveKeyFunction(final KeyDerivationHelper keyDerivationHelper) {
    this.keyDerivationHelper = keyDerivationHelper;
  }

  /**
   * The incoming value must be a String; it is handed with the helper to a new DeleteCallable.
   */
  @Override
  public final Object apply(final Object arg0) {
    return z.u(new DeleteCallable(this.keyDerivationHelper, (String) arg0));
  }
}
