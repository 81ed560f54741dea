/*
 * Reads the device id from DeviceIdentifierProvider when called; KeyDerivationHelper.deriveKey
 * wraps it in Single.fromCallable, so the read happens at subscription.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class KeyDerivationCallable implements Callable {
  private final DeviceIdentifierProvider keyStorage;

  public KeyDerivationCallable(final DeviceIdentifierProvider keyStorage) {
    this.keyStorage = keyStorage;
  }

  @Override
  public final Object call() {
    return keyStorage.getDeviceId();
  }
}
