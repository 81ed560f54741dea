/*
 * Persistent count of authorization attempts, kept in the preferences under the key
 * authorizationAttempts and compared with a limit fixed at construction. Each increment reads the
 * current value and writes it back plus one.
 */
package com.mirovel.mobile.sdk.android.internal;

public class AuthorizationAttemptCounter {

  private SharedPreferencesWrapper storage;
  private final int maxAttempts;

  public AuthorizationAttemptCounter(SharedPreferencesWrapper preferences, int maxAttempts) {
    this.storage = preferences;
    this.maxAttempts = maxAttempts;
  }

  public final int getAttempts() {
    return storage.getInt("authorizationAttempts", Integer.valueOf(0)).intValue();
  }

  public final void incrementAttempts() {
    storage.putInt2("authorizationAttempts", Integer.valueOf(getAttempts() + 1));
  }

  public final boolean hasReachedLimit() {
    // With maxAttempts 3, counts 0 to 2 give false and a count of 3 or more gives true.
    return getAttempts() >= maxAttempts;
  }

  public final int getMaxAttempts() {
    return maxAttempts;
  }

  public final void resetAttempts() {
    storage.putInt2("authorizationAttempts", Integer.valueOf(0));
  }
}
