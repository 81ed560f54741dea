package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

final class ActionRunnable4 implements a_2 {
  private final SecuritySettingsStorage target;

  public ActionRunnable4(SecuritySettingsStorage target) {
    this.target = target;
  }

  @Override
  public final void run() {
    this.target.clearSettings();
  }
}
