/*
 * Reactive error-resume step that passes each throwable to RegistrationService.mapError with the
 * captured service.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ErrorRecoveryMapper implements Function {

    private final RegistrationService owner;

    public ErrorRecoveryMapper(RegistrationService owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object t) {
        return RegistrationService.mapError(owner, (Throwable) t);
    }
}
