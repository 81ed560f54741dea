/*
 * RxJava Action that calls clear on the captured ProfileProvider each time it runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class ReleaseRunnable2 implements Action {
  private final ProfileProvider releaser;

  public ReleaseRunnable2(ProfileProvider releaser) {
    this.releaser = releaser;
  }

  @Override
  public final void run() {
    releaser.clear();
  }
}
