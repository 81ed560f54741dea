package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;
import e.b.z;

final class ErrorToResultMapper implements o {
  private final SessionManager errorHandler;

  public ErrorToResultMapper(SessionManager errorHandler) {
    this.errorHandler = errorHandler;
  }

  @Override
  public final Object apply(Object throwable) {
    // Any throwable becomes the cause of an AuthenticationException built from a DefaultSdkError,
    // so its original type survives only as that cause.
    final Throwable error = (Throwable) throwable;
    final DefaultSdkError mirovelError = new DefaultSdkError().setThrowable(error);
    return z.n(new AuthenticationException(mirovelError));
  }
}
