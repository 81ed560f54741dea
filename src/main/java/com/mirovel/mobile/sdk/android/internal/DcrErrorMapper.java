package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class DcrErrorMapper implements Function<Throwable, Throwable> {

  private final DcrRequestExecutor dcrRequestExecutor;

  public DcrErrorMapper(DcrRequestExecutor dcrRequestExecutor) {
    this.dcrRequestExecutor = dcrRequestExecutor;
  }

  @Override
  public Throwable apply(final Throwable throwable) {
    // Delegates to the static mapError and passes the executor instance explicitly as its first
    // argument.
    return DcrRequestExecutor.mapError(dcrRequestExecutor, throwable);
  }
}
