package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

final class ThrowableHandlerSecond implements o {

  private final MobileAuthRepository repository;

  public ThrowableHandlerSecond(MobileAuthRepository repository) {
    this.repository = repository;
  }

  @Override
  public Object apply(Object throwable) {
    // The input must be a Throwable; anything else fails the cast before mapFallbackError runs.
    return MobileAuthRepository.mapFallbackError(repository, (Throwable) throwable);
  }
}
