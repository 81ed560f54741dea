package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.p;

final class ErrorPredicate implements p {
  public static final ErrorPredicate instance = new ErrorPredicate();

  public ErrorPredicate() {}

  @Override
  public final boolean test(Object object) throws Exception {
    // The retry decision is left to RetryingInterceptor.isRetryable; items must be Throwables.
    return RetryingInterceptor.isRetryable((Throwable) object);
  }
}
