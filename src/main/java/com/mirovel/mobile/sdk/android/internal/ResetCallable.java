package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Calls RandomIntegrityChecker.checkProbe only when call() runs and returns its result unchanged.
 */
final class ResetCallable implements Callable {
  private final RandomIntegrityChecker owner;

  public ResetCallable(final RandomIntegrityChecker owner) {
    this.owner = owner;
  }

  @Override
  public final Object call() {
    return RandomIntegrityChecker.checkProbe(owner);
  }
}
