package com.mirovel.mobile.sdk.android.internal;

import e.b.z;

import io.reactivex.functions.Function;

final class ErrorRecoveryMapper2 implements Function<Throwable, z<? extends DeviceRegistration4>> {

  private final DeviceRegistrationRepository recovery;

  public ErrorRecoveryMapper2(DeviceRegistrationRepository recovery) {
    this.recovery = recovery;
  }

  @Override
  public final z<? extends DeviceRegistration4> apply(Throwable throwable) {
    return DeviceRegistrationRepository.recoverFromError(recovery, throwable);
  }

}
