package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

/**
 * Passes each value through DeviceRegistrationChain.access$2100. A non-String input fails with
 * ClassCastException.
 */
final class LookupFunction implements o {
  private final DeviceRegistrationChain owner;

  public LookupFunction(final DeviceRegistrationChain owner) {
    this.owner = owner;
  }

  @Override
  public final Object apply(final Object value) {
    return DeviceRegistrationChain.access$2100(owner, (String) value);
  }
}
