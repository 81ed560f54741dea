package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class VerifyMapper implements Function {

    private final UserProfile request;
    private final AuthenticatorCoordinator handler;

    public VerifyMapper(AuthenticatorCoordinator authenticatorCoordinator, UserProfile userProfile) {
        this.handler = authenticatorCoordinator;
        this.request = userProfile;
    }

    @Override
    public Object apply(Object verified) {
        // The incoming value must be a Boolean. It goes to access$2100 together with the fixed
        // profile.
        return AuthenticatorCoordinator.access$2100(handler, request, (Boolean) verified);
    }
}
