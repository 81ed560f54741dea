package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

final class ErrorRecoveryFunction implements o {
  private final RegistrationService registrationService;

  public ErrorRecoveryFunction(final RegistrationService registrationService) {
    this.registrationService = registrationService;
  }

  @Override
  public final Object apply(final Object t) {
    // Input must be a Throwable. The static RegistrationService.handleError decides what follows.
    final Throwable throwable = (Throwable)t;
    return RegistrationService.handleError(registrationService, throwable);
  }
}
