/*
 * RxJava function that casts each item to a Throwable and returns DeregisterUseCase.access$2200
 * for the captured use case and that error.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ThrowableMapper implements Function {
  private final DeregisterUseCase target;

  public ThrowableMapper(DeregisterUseCase deregisterUseCase) {
    target = deregisterUseCase;
  }

  @Override
  public final Object apply(Object object) {
    return DeregisterUseCase.access$2200(target, (Throwable) object);
  }
}
