package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

/**
 * Passes each value through DeviceRegistrationChain.registerDevice. A non-String input fails with
 * ClassCastException.
 */
final class LookupFunction implements Function {
  private final DeviceRegistrationChain owner;

  public LookupFunction(final DeviceRegistrationChain owner) {
    this.owner = owner;
  }

  @Override
  public final Object apply(final Object value) {
    return DeviceRegistrationChain.registerDevice(owner, (String) value);
  }
}
