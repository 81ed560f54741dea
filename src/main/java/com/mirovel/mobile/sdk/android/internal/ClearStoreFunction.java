/*
 * Turns one store object into a Completable that clears it. The cast happens when apply runs, so a
 * wrong input type fails at that point, while clear2 waits for a subscription.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

/**
 * Clears one per-profile store that StoreFactory2.clearStores opened; the input must be a
 * SharedPreferencesWrapper.
 */
final class ClearStoreFunction implements Function {
  public static final ClearStoreFunction INSTANCE = new ClearStoreFunction();

  @Override
  public final Object apply(final Object store) {
    final SharedPreferencesWrapper preferences = (SharedPreferencesWrapper) store;
    // fromAction defers the work, so nothing is cleared until the Completable is subscribed, and
    // anything clear2 throws arrives as onError.
    return Completable.fromAction(new Action() {
      @Override
      public final void run() {
        preferences.clear2();
      }
    });
  }
}
