/*
 * RxJava Action that, when run, clears the held PreferredProfileHolder, usable with
 * Completable.fromAction or a completion hook.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class CompletableAction implements Action {
  private final PreferredProfileHolder target;

  public CompletableAction(final PreferredProfileHolder target) {
    this.target = target;
  }

  @Override
  public void run() {
    target.clear();
  }
}
