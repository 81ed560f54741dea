package com.mirovel.mobile.sdk.android.internal;

import e.b.b_2;
import e.b.i0.o;

/**
 * Replaces any error with an AuthenticationException whose DefaultSdkError keeps the original
 * throwable.
 */
final class ErrorToCompletableFunction implements o {

  private final SessionManager sessionManager;

  public ErrorToCompletableFunction(SessionManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  @Override
  public final Object apply(Object value) {
    Throwable throwable = (Throwable) value;
    DefaultSdkError error = (new DefaultSdkError()).setThrowable(throwable);
    return b_2.q(new AuthenticationException(error));
  }
}
