package com.mirovel.mobile.sdk.android.internal;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds FingerprintCrypto instances.
 */
public final class FingerprintManagerProvider2 implements b_2 {
  private final a_2<FingerprintManagerCompat> fingerprintManagerCompatProvider;

  /**
   * The constructor is private; create is the only way to obtain one.
   */
  private FingerprintManagerProvider2(a_2<FingerprintManagerCompat> fingerprintManagerCompatProvider) {
    this.fingerprintManagerCompatProvider = fingerprintManagerCompatProvider;
  }

  public static FingerprintManagerProvider2 create(a_2<FingerprintManagerCompat> fingerprintManagerCompatProvider) {
    return new FingerprintManagerProvider2(fingerprintManagerCompatProvider);
  }

  @Override
  public final Object get() {
    // Each call makes a new FingerprintCrypto; nothing is cached between calls.
    return new FingerprintCrypto(fingerprintManagerCompatProvider.get());
  }
}
