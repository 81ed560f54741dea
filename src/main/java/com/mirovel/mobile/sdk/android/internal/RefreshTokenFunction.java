/*
 * RxJava function that takes the OAuthClientCredentials emitted upstream. It forwards them, with
 * the captured HexBytes and profile, to PinChangeHandler.requestRefreshToken and returns that
 * SingleSource.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class RefreshTokenFunction implements Function {
    private final PinChangeHandler outer;
    private final HexBytes request;
    private final UserProfile profile;

    public RefreshTokenFunction(PinChangeHandler owner, HexBytes request, UserProfile profile) {
        this.outer = owner;
        this.request = request;
        this.profile = profile;
    }

    @Override
    public final Object apply(Object credentials) {
        // A value that is not OAuthClientCredentials fails the cast with ClassCastException.
        return PinChangeHandler.requestRefreshToken(this.outer, this.request, this.profile, (OAuthClientCredentials) credentials);
    }
}
