package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;
import e.b.z;

final class ErrorToObservable implements o {

  private final SessionManager sessionManager;

  public ErrorToObservable(final SessionManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  @Override
  public final Object apply(final Object t) {
    // Every error, whatever its type, is wrapped in an AuthenticationException that keeps it
    // through DefaultSdkError.
    final Throwable throwable = (Throwable) t;
    final DefaultSdkError sdkError = new DefaultSdkError().setThrowable(throwable);
    return z.n(new AuthenticationException(sdkError));
  }
}
