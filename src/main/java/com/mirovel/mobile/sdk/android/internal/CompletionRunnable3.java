package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.a_2;

/**
 * Forwards run() to the StartupCoordinator accessor.
 */
final class CompletionRunnable3 implements a_2 {
  private final StartupCoordinator flow;

  public CompletionRunnable3(StartupCoordinator startupCoordinator) {
    this.flow = startupCoordinator;
  }

  @Override
  public final void run() {
    StartupCoordinator.access$2100(this.flow);
  }
}
