/*
 * Reads the preferred profile from the holder at subscription time. Under Maybe.fromCallable in
 * SessionLoader, a null result makes the Maybe complete empty.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class SessionCallable implements Callable {
  private final PreferredProfileHolder source;

  public SessionCallable(PreferredProfileHolder source) {
    this.source = source;
  }

  @Override
  public final Object call() {
    return source.getPreferredProfile();
  }
}
