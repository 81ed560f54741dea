package com.mirovel.mobile.sdk.android.internal;

import e.b.a0;
import e.b.c0;

final class ErrorSource implements c0 {

  private final ClientConfigProvider clientConfigProvider;
  private final Throwable throwable;

  public ErrorSource(final ClientConfigProvider clientConfigProvider, final Throwable throwable) {
    this.clientConfigProvider = clientConfigProvider;
    this.throwable = throwable;
  }

  @Override
  public final void subscribe(final a0 t) {
    // Each subscription gets the same stored throwable, passed along with the subscriber to
    // ClientConfigProvider.emitError.
    ClientConfigProvider.emitError(clientConfigProvider, throwable, t);
  }
}
