/*
 * Reactive mapping step that casts each emitted value to TokenResponse and hands it to
 * CurrentPinCallback.storeRefreshedKey, together with the callback, profile and password captured
 * at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class CipherMapper implements Function {

    private final CurrentPinCallback owner;
    private final UserProfile encoder;
    /**
     * Holds the caller's char array by reference; nothing here copies or clears it.
     */
    private final char[] password;

    public CipherMapper(CurrentPinCallback owner, UserProfile encoder, char[] password) {
        this.owner = owner;
        this.encoder = encoder;
        this.password = password;
    }

    @Override
    public final Object apply(Object t) {
        return CurrentPinCallback.storeRefreshedKey(owner, encoder, password, (TokenResponse) t);
    }
}
