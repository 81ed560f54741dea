package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

final class ErrorRecoveryMapper implements o {

    private final RegistrationService owner;

    public ErrorRecoveryMapper(RegistrationService owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object t) {
        // Delegates to RegistrationService.mapError with the captured service. The input must be a
        // Throwable.
        return RegistrationService.mapError(owner, (Throwable) t);
    }
}
