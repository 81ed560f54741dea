package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class StateMapper implements Function {

    private final CurrentPinCallback owner;
    private final UserProfile encoder;

    public StateMapper(CurrentPinCallback owner, UserProfile encoder) {
        this.owner = owner;
        this.encoder = encoder;
    }

    @Override
    public final Object apply(Object t) {
        // Casts the input to HexBytes and forwards it, with the captured profile, to
        // CurrentPinCallback.refreshToken.
        return CurrentPinCallback.refreshToken(owner, encoder, (HexBytes) t);
    }
}
