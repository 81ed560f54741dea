package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

/**
 * Maps a Boolean session outcome through RegistrationResult.resolveState for the captured
 * registration result.
 */
final class SessionResultMapper implements Function {
    private final RegistrationResult registrationResult;

    public SessionResultMapper(RegistrationResult registrationResult) {
        this.registrationResult = registrationResult;
    }

    @Override
    public final Object apply(Object arg) {
        // The Boolean is passed on without unboxing, so null reaches mapSessionResult unchanged.
        Boolean argumentProvider = (Boolean) arg;
        return RegistrationResult.resolveState(registrationResult, argumentProvider);
    }
}
