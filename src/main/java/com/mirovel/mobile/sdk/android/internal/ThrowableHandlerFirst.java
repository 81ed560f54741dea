/*
 * Rx error function that casts each incoming value to Throwable and passes it, with the captured
 * MobileAuthRepository, to access$2100 for the result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ThrowableHandlerFirst implements Function {

  private final MobileAuthRepository repository;

  public ThrowableHandlerFirst(MobileAuthRepository repository) {
    this.repository = repository;
  }

  @Override
  public Object apply(Object throwable) {
    return MobileAuthRepository.access$2100(repository, (Throwable) throwable);
  }
}
