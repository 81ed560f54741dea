/*
 * Maps a SharedPreferencesWrapper to a Completable that runs a ReleaseAction on it;
 * Completable.fromAction defers the work until subscription, repeats it for each subscriber, and
 * reports any thrown exception through onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class ReleaseActionMapper
 implements Function<SharedPreferencesWrapper, Completable> {
  @Override
  public Completable apply(SharedPreferencesWrapper sharedPreferencesWrapper) {
    return Completable.fromAction(new ReleaseAction(sharedPreferencesWrapper));
  }

  public ReleaseActionMapper() {
  }

  static {
      ReleaseActionMapper releaseActionMapper = new ReleaseActionMapper();
      INSTANCE = releaseActionMapper;
  }

  public static final ReleaseActionMapper INSTANCE;
}
