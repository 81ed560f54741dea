/*
 * RxJava predicate on errors: it casts each item to a Throwable and returns
 * RetryingInterceptor.isRetryable for it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Predicate;

final class ErrorPredicate implements Predicate {
  public static final ErrorPredicate instance = new ErrorPredicate();

  public ErrorPredicate() {}

  @Override
  public final boolean test(Object object) throws Exception {
    return RetryingInterceptor.isRetryable((Throwable) object);
  }
}
