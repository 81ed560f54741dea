package com.mirovel.mobile.sdk.android.internal;

/**
 * Clock that returns the system time and architecture.
 */
public final class SystemClock implements Clock {

  @Override
  public String getArch() {
    return System.getProperty("os.arch");
  }

  @Override
  public long getWallClockMillis() {
    // Wall-clock time can jump when the device time changes; use getNanoTime for measuring
    // intervals.
    return System.currentTimeMillis();
  }

  @Override
  public long getNanoTime() {
    return System.nanoTime();
  }
}
