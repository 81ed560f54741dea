package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Consumer;

final class TokenConsumer implements Consumer {
    private final AuthenticationRequestListener outer;
    private final UserProfile profile;
    private final char[] pin;
    private final AuthenticationHandler2.AuthenticationCallback pinHolder;
    private final PinAuthenticationRequestHandler session;

    public TokenConsumer(AuthenticationRequestListener owner, UserProfile profile, char[] pin, AuthenticationHandler2.AuthenticationCallback pinHolder, PinAuthenticationRequestHandler session) {
        this.outer = owner;
        this.profile = profile;
        this.pin = pin;
        this.pinHolder = pinHolder;
        this.session = session;
    }

    /**
     * The value must be HexBytes. It goes with the captured profile, PIN, callback and session to
     * AuthenticationRequestListener.onTokenReceived.
     */
    @Override
    public final void accept(Object key) {
        AuthenticationRequestListener.onTokenReceived(this.outer, this.profile, this.pin, this.pinHolder, this.session, (HexBytes) key);
    }
}
