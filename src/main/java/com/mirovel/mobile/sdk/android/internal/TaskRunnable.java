/*
 * RxJava Action that clears the SessionStore passed to its constructor each time it runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class TaskRunnable implements Action {
  private final SessionStore target;

  public TaskRunnable(SessionStore target) {
    this.target = target;
  }

  @Override
  public final void run() {
    this.target.clear();
  }
}
