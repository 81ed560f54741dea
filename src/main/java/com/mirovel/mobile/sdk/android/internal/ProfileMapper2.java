package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class ProfileMapper2 implements Function {
    private final FingerprintAuthenticator3 authenticator;

    public ProfileMapper2(FingerprintAuthenticator3 fingerprintAuthenticator) {
        this.authenticator = fingerprintAuthenticator;
    }

    /**
     * Delegates to removeFingerprint with the bound authenticator. A value that is not a UserProfile
     * throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return FingerprintAuthenticator3.removeFingerprint(this.authenticator, (UserProfile) obj);
    }
}
