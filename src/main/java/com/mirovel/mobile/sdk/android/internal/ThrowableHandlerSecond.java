/*
 * Rx error function that casts each incoming value to Throwable and returns what access$2500 gives
 * for it and the captured MobileAuthRepository.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ThrowableHandlerSecond implements Function {

  private final MobileAuthRepository repository;

  public ThrowableHandlerSecond(MobileAuthRepository repository) {
    this.repository = repository;
  }

  @Override
  public Object apply(Object throwable) {
    return MobileAuthRepository.access$2500(repository, (Throwable) throwable);
  }
}
