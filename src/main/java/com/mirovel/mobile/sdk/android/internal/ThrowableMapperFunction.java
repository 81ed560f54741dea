package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ThrowableMapperFunction implements Function {

  private final MobileAuthRepository owner;

  public ThrowableMapperFunction(MobileAuthRepository owner) {
    this.owner = owner;
  }

  @Override
  public final Object apply(Object throwable) {
    return MobileAuthRepository.mapError(this.owner, (Throwable) throwable);
  }
}
