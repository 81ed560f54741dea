package com.mirovel.mobile.sdk.android.internal;

import e.b.z;

/**
 * check returns a z of Boolean; in RandomIntegrityChecker, true means the probe failed.
 */
public interface IntegrityChecker {
  z<Boolean> check();
}
