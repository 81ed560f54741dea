package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;
import e.b.z;

/**
 * Short-circuits on true. Only false falls back to the provider's isPushEnabled().
 */
final class BooleanFallbackFunction implements o {

  private final BooleanStateProvider tokenStore;

  public BooleanFallbackFunction(BooleanStateProvider tokenStore) {
    this.tokenStore = tokenStore;
  }

  @Override
  public final Object apply(Object value) {
    BooleanStateProvider provider = this.tokenStore;
    if (((Boolean) value).booleanValue()) {
      return z.w(Boolean.TRUE);
    }
    return provider.isPushEnabled();
  }
}
