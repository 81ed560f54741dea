/*
 * RxJava Function mapping a boolean to a Completable: true completes, false fails with a
 * CancelError of code 9003.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.CancelError;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class ProfileRemovedMapper implements Function {

    public static final ProfileRemovedMapper INSTANCE = new ProfileRemovedMapper();

    public ProfileRemovedMapper() {
    }

    @Override
    public Object apply(Object isAccessRevoked) {
        // A null input fails unboxing with NullPointerException, and a non-Boolean input throws
        // ClassCastException.
        if ((boolean) isAccessRevoked) {
            return Completable.complete();
        } else {
            // A new error is built on each false call, so each subscriber sees its own instance.
            final CancelErrorBuilder errorDetailsBuilder = new CancelErrorBuilder(9003)
                .setMessage("The profile for which authentication was requested is no longer available on the Token Server. Therefore, any local data associated to this user profile has also been removed.");

            return Completable.error(new CancelError(errorDetailsBuilder));
        }
    }
}
