/*
 * Defers a containsProfile lookup for the held string on the given UserProfileDataStore until call
 * runs, so the lookup happens on whichever thread invokes it.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class TokenCallable implements Callable {
  private final UserProfileDataStore target;
  private final String request;

  public TokenCallable(UserProfileDataStore userProfileDataStore, String string) {
    target = userProfileDataStore;
    request = string;
  }

  @Override
  public final Object call() throws Exception {
    return target.containsProfile(request);
  }
}
