package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Single;

import io.reactivex.functions.Function;

final class ErrorRecoveryMapper2 implements Function<Throwable, Single<? extends DeviceRegistration4>> {

  private final DeviceRegistrationRepository recovery;

  public ErrorRecoveryMapper2(DeviceRegistrationRepository recovery) {
    this.recovery = recovery;
  }

  @Override
  public final Single<? extends DeviceRegistration4> apply(Throwable throwable) {
    return DeviceRegistrationRepository.mapRegistrationError(recovery, throwable);
  }

}
