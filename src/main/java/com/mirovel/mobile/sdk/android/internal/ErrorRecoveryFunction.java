/*
 * Rx function applied to failures. The throwable and the RegistrationService captured at
 * construction go to the static mapError, and its return value becomes this function's result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ErrorRecoveryFunction implements Function {
  private final RegistrationService registrationService;

  public ErrorRecoveryFunction(final RegistrationService registrationService) {
    this.registrationService = registrationService;
  }

  @Override
  public final Object apply(final Object t) {
    // Input must be a Throwable. The static RegistrationService.mapError decides what follows.
    final Throwable throwable = (Throwable)t;
    return RegistrationService.mapError(registrationService, throwable);
  }
}
