package com.mirovel.mobile.sdk.android.internal;

import e.b.z;

/**
 * Each state is read asynchronously as a z<Boolean>, not returned directly.
 */
public interface BooleanStateProvider {
  z<Boolean> isEnrolled();

  z<Boolean> isPinEnabled();

  z<Boolean> isFingerprintEnabled();

  z<Boolean> isPushEnabled();
}
