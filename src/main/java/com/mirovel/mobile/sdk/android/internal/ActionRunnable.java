/*
 * Rx Action that, when run, calls the static ProfileDataSource.access$2200 with the captured data
 * source and ClientConfig.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class ActionRunnable implements Action {
  private final ProfileDataSource target;
  private final ClientConfig argument;

  public ActionRunnable(final ProfileDataSource target, final ClientConfig argument) {
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    ProfileDataSource.access$2200(target, argument);
  }
}
