package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

final class ReleaseRunnable2 implements a_2 {
  private final ProfileProvider releaser;

  public ReleaseRunnable2(ProfileProvider releaser) {
    this.releaser = releaser;
  }

  @Override
  public final void run() {
    releaser.release();
  }
}
