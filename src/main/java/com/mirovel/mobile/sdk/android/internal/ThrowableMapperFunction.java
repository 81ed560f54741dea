/*
 * RxJava Function that passes each throwable to MobileAuthRepository.access$2300 for the owning
 * repository and returns its result; input that is not a Throwable fails the cast.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ThrowableMapperFunction implements Function {

  private final MobileAuthRepository owner;

  public ThrowableMapperFunction(MobileAuthRepository owner) {
    this.owner = owner;
  }

  @Override
  public final Object apply(Object throwable) {
    return MobileAuthRepository.access$2300(this.owner, (Throwable) throwable);
  }
}
