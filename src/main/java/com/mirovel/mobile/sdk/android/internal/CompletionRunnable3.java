/*
 * Rx Action that, when run, calls StartupCoordinator.resetStoredState on the coordinator given at
 * construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class CompletionRunnable3 implements Action {
  private final StartupCoordinator flow;

  public CompletionRunnable3(StartupCoordinator startupCoordinator) {
    this.flow = startupCoordinator;
  }

  @Override
  public final void run() {
    StartupCoordinator.resetStoredState(this.flow);
  }
}
