package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

final class TaskRunnable implements a_2 {
  private final SessionStore target;

  public TaskRunnable(SessionStore target) {
    this.target = target;
  }

  @Override
  public final void run() {
    this.target.clear();
  }
}
