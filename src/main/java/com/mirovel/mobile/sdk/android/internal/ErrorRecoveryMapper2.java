/*
 * An RxJava error-resume function that passes each error, together with the repository, to
 * DeviceRegistrationRepository.mapRegistrationError; the Single it returns replaces the failed
 * one.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

final class ErrorRecoveryMapper2 implements Function<Throwable, SingleSource<? extends OAuthClientCredentials>> {

  private final DeviceRegistrationRepository recovery;

  public ErrorRecoveryMapper2(DeviceRegistrationRepository recovery) {
    this.recovery = recovery;
  }

  @Override
  public final SingleSource<? extends OAuthClientCredentials> apply(Throwable throwable) {
    return DeviceRegistrationRepository.mapRegistrationError(recovery, throwable);
  }

}
