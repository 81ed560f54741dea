/*
 * RxJava Function that binds a SessionLoader, Utf8Bytes input and UserProfile, then casts each
 * emitted value to OAuthClientCredentials and returns SessionLoader.requestTokenFor called with
 * all four; a value of another type throws ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class SessionMapper2 implements Function {
    private final SessionLoader owner;
    private final Utf8Bytes input;
    private final UserProfile settings;

    public SessionMapper2(SessionLoader owner, Utf8Bytes input, UserProfile settings) {
        this.owner = owner;
        this.input = input;
        this.settings = settings;
    }

    @Override
    public final Object apply(Object clientModel) {
        return SessionLoader.requestTokenFor(this.owner, this.input, this.settings, (OAuthClientCredentials) clientModel);
    }
}
