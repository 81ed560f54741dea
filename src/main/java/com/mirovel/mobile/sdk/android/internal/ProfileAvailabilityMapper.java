package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.SessionError;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

/**
 * Turns a Boolean availability flag into a Completable: true completes, and false fails with a
 * SessionError of code 9003.
 */
final class ProfileAvailabilityMapper implements Function {
    public static final ProfileAvailabilityMapper INSTANCE = new ProfileAvailabilityMapper();

    public ProfileAvailabilityMapper() {
    }

    @Override
    public final Object apply(Object isProfileAvailable) {
        // Because of the unboxing, a null value throws NullPointerException and a non-Boolean
        // value throws ClassCastException, so neither Completable is produced.
        if ((Boolean) isProfileAvailable) {
            return Completable.complete();
        } else {
            final ErrorDetailsBuilder errorDetailsBuilder = new ErrorDetailsBuilder(9003)
                .setMessage("The profile for which authentication was requested is no longer available on the Token Server. Therefore, any local data associated to this user profile has also been removed.");

            return Completable.error(new SessionError(errorDetailsBuilder));
        }
    }
}
