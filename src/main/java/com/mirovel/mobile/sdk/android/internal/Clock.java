package com.mirovel.mobile.sdk.android.internal;

/**
 * Interface for getting the time and the architecture of the platform.
 */
public interface Clock {
  String getArch();

  /**
   * Milliseconds since the epoch; OcraCalculator divides this into five-minute steps.
   */
  long getWallClockMillis();

  long getNanoTime();
}
