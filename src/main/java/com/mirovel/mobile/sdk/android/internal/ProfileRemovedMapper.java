package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.CancelError;

import e.b.b_2;
import e.b.i0.o;

final class ProfileRemovedMapper implements o {

    public static final ProfileRemovedMapper INSTANCE = new ProfileRemovedMapper();

    public ProfileRemovedMapper() {
    }

    @Override
    public Object apply(Object isAccessRevoked) {
        // A false value becomes a CancelError with code 9003 (profile removed). True never builds
        // an error.
        if ((boolean) isAccessRevoked) {
            return b_2.i();
        } else {
            final ProfileErrorDetailsBuilder errorDetailsBuilder = new ProfileErrorDetailsBuilder(9003)
                .setMessage("The profile for which authentication was requested is no longer available on the Token Server. Therefore, any local data associated to this user profile has also been removed.");

            return b_2.q(new CancelError(errorDetailsBuilder));
        }
    }
}
