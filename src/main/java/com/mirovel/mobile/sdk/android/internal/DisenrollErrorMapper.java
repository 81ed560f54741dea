package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;
import e.b.z;

final class DisenrollErrorMapper implements o {

    public static final DisenrollErrorMapper INSTANCE = new DisenrollErrorMapper();

    public DisenrollErrorMapper() {
    }

    @Override
    public Object apply(Object throwable) {
        // Every error, whatever its type, becomes code 100005 (user disenrolled), wrapped in a
        // TokenRefreshException with the original as cause.
        final MobileAuthErrorDetailsBuilder errorDetailsBuilder = new MobileAuthErrorDetailsBuilder(100005)
            .setMessage("For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile authentication.")
            .setCause((Throwable) throwable);

        return z.n(new TokenRefreshException(errorDetailsBuilder));
    }
}
