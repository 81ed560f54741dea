/*
 * Error step used with onErrorResumeNext in DeregistrationService: each failure is passed through
 * the service's OAuthErrorMapper and re-emitted as a failed Completable holding the mapped error.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class DeregistrationErrorFunction implements Function {

  private final DeregistrationService deregistrationService;

  public DeregistrationErrorFunction(final DeregistrationService deregistrationService) {
    this.deregistrationService = deregistrationService;
  }

  @Override
  public final Object apply(Object obj) {
    Throwable throwable = (Throwable) obj;

    return Completable.error(deregistrationService.errorMapper.mapError(throwable));
  }
}
