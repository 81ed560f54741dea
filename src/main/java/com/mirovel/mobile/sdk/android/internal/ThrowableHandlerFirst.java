package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

final class ThrowableHandlerFirst implements o {

  private final MobileAuthRepository repository;

  public ThrowableHandlerFirst(MobileAuthRepository repository) {
    this.repository = repository;
  }

  @Override
  public Object apply(Object throwable) {
    // The input must be a Throwable; anything else fails the cast before mapError runs.
    return MobileAuthRepository.mapError(repository, (Throwable) throwable);
  }
}
