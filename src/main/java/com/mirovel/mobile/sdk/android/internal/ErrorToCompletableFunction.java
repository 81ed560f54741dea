/*
 * Error-resume function used by SessionManager.clearSession: it wraps any Throwable in a
 * DefaultSdkError and returns a Completable that fails with AuthenticationException, so callers
 * see one error type.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class ErrorToCompletableFunction implements Function {

  private final SessionManager sessionManager;

  public ErrorToCompletableFunction(SessionManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  @Override
  public final Object apply(Object value) {
    Throwable throwable = (Throwable) value;
    DefaultSdkError error = (new DefaultSdkError()).setThrowable(throwable);
    return Completable.error(new AuthenticationException(error));
  }
}
