package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ErrorMapper3 implements Function {
    private final FingerprintAuthenticator3 authenticator;

    public ErrorMapper3(FingerprintAuthenticator3 fingerprintAuthenticator) {
        this.authenticator = fingerprintAuthenticator;
    }

    /**
     * Failures follow the same pattern: the Throwable and the bound authenticator go to removeFingerprintForAllProfiles.
     */
    @Override
    public final Object apply(Object obj) {
        return FingerprintAuthenticator3.removeFingerprintForAllProfiles(this.authenticator, (Throwable) obj);
    }
}
