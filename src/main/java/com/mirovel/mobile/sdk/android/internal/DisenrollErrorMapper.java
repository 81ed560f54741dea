/*
 * RxJava Function that turns any incoming throwable into a failed Single. The Single carries a
 * TokenRefreshException with code 100005 and the input as its cause, so the original error is
 * replaced rather than rethrown.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class DisenrollErrorMapper implements Function {

    public static final DisenrollErrorMapper INSTANCE = new DisenrollErrorMapper();

    public DisenrollErrorMapper() {
    }

    @Override
    public Object apply(Object throwable) {
        final SdkErrorBuilder3 errorDetailsBuilder = new SdkErrorBuilder3(100005)
            .setMessage("For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile authentication.")
            .setCause((Throwable) throwable);

        return Single.error(new TokenRefreshException(errorDetailsBuilder));
    }
}
