/*
 * Predicate that casts each item to PendingRequest and passes it to
 * CompletableWorkflow.hasValidResult.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Predicate;

final class FailurePredicate implements Predicate {

  public static final FailurePredicate INSTANCE = new FailurePredicate();

  public FailurePredicate() {
  }

  public final boolean test(final Object it) {
    try {
      final PendingRequest result = (PendingRequest) it;
      return CompletableWorkflow.hasValidResult(result);
    } catch (Throwable throwable) {
      // Any throwable from the cast or the check propagates as it is, with no wrapping exception
      // around it.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
