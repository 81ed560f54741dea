/*
 * Dagger factory that, on each get, wraps the FingerprintManagerCompat from its provider in a new
 * FingerprintCrypto. It returns that crypto object rather than the manager itself.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintManagerProvider2 implements Factory {
  private final Provider<FingerprintManagerCompat> fingerprintManagerCompatProvider;

  private FingerprintManagerProvider2(Provider<FingerprintManagerCompat> fingerprintManagerCompatProvider) {
    this.fingerprintManagerCompatProvider = fingerprintManagerCompatProvider;
  }

  public static FingerprintManagerProvider2 create(Provider<FingerprintManagerCompat> fingerprintManagerCompatProvider) {
    return new FingerprintManagerProvider2(fingerprintManagerCompatProvider);
  }

  @Override
  public final Object get() {
    // No null check is made on the result here.
    return new FingerprintCrypto(fingerprintManagerCompatProvider.get());
  }
}
