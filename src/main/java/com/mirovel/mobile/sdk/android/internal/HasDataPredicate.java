/*
 * Rx predicate that casts each item to PendingRequest and keeps it when
 * CompletableWorkflow.hasData says so. A failing cast or check leaves test unchanged and ends the
 * stream with that error.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Predicate;

/**
 * Filter that keeps a PendingRequest only when CompletableWorkflow.hasData returns true.
 */
final class HasDataPredicate implements Predicate {

  public static final HasDataPredicate INSTANCE = new HasDataPredicate();

  public HasDataPredicate() {
  }

  public final boolean test(final Object result) {
    try {
      final PendingRequest it = (PendingRequest) result;
      return CompletableWorkflow.hasData(it);
    } catch (Throwable throwable) {
      // Rethrows the same throwable, checked or not, so the stream sees the original cause rather
      // than a wrapper.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
    // return type only lets callers write throw.
    throw (T) thrown;
  }
}
