/*
 * Error-resume Function that turns any Throwable into a Single failing with an
 * AuthenticationException whose DefaultSdkError carries the original throwable.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class ErrorToResultMapper implements Function {
  private final SessionManager errorHandler;

  public ErrorToResultMapper(SessionManager errorHandler) {
    this.errorHandler = errorHandler;
  }

  @Override
  public final Object apply(Object throwable) {
    final Throwable error = (Throwable) throwable;
    final DefaultSdkError mirovelError = new DefaultSdkError().setThrowable(error);
    return Single.error(new AuthenticationException(mirovelError));
  }
}
