/*
 * Callable that returns the SessionStore's current key, deferring the read until call runs rather
 * than when it is built.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class GetSessionCallable implements Callable {

  private final SessionStore sessionStore;

  public GetSessionCallable(SessionStore sessionStore) {
    this.sessionStore = sessionStore;
  }

  @Override
  public final Object call() {
    return this.sessionStore.getKey();
  }

}
