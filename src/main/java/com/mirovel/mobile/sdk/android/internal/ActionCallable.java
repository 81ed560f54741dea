/*
 * Wraps the data store's queryCount call in a Callable, so the count is only computed when call
 * runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ActionCallable implements Callable {

  private final UserProfileDataStore action;

  public ActionCallable(UserProfileDataStore userProfileDataStore) {
    action = userProfileDataStore;
  }

  @Override
  public final Object call() {
    try {
      return this.action.queryCount();
    } catch (Throwable throwable) {
      // Any failure from queryCount, checked or not, reaches the caller as the original throwable
      // instead of a wrapper.
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
