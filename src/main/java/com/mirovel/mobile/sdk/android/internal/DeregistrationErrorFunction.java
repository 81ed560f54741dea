package com.mirovel.mobile.sdk.android.internal;

import e.b.b_2;
import e.b.i0.o;

final class DeregistrationErrorFunction implements o {

  private final DeregistrationService deregistrationService;

  public DeregistrationErrorFunction(final DeregistrationService deregistrationService) {
    this.deregistrationService = deregistrationService;
  }

  @Override
  public final Object apply(Object obj) {
    // Every throwable passes through the service's errorMapper before it is handed to b_2.q.
    Throwable throwable = (Throwable) obj;

    return b_2.q(deregistrationService.errorMapper.mapError(throwable));
  }
}
