/*
 * Rx function that rewraps any throwable as an AuthenticationException around a DefaultSdkError
 * carrying that throwable. It returns the exception as an already-failed Single.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class ErrorToObservable implements Function {

  private final SessionManager sessionManager;

  public ErrorToObservable(final SessionManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  @Override
  public final Object apply(final Object t) {
    final Throwable throwable = (Throwable) t;
    final DefaultSdkError sdkError = new DefaultSdkError().setThrowable(throwable);
    return Single.error(new AuthenticationException(sdkError));
  }
}
