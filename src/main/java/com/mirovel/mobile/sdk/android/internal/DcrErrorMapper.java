package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class DcrErrorMapper implements Function<Throwable, SingleSource> {

  private final DcrRequestExecutor dcrRequestExecutor;

  public DcrErrorMapper(DcrRequestExecutor dcrRequestExecutor) {
    this.dcrRequestExecutor = dcrRequestExecutor;
  }

  @Override
  public SingleSource apply(final Throwable throwable) {
    // Delegates to the static access$2300 and passes the executor instance explicitly as its first
    // argument.
    return DcrRequestExecutor.access$2300(dcrRequestExecutor, throwable);
  }
}
