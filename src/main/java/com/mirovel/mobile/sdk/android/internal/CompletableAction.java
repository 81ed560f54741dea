package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

final class CompletableAction implements a_2 {
  private final PreferredProfileHolder target;

  public CompletableAction(final PreferredProfileHolder target) {
    this.target = target;
  }

  @Override
  public void run() {
    target.clear();
  }
}
