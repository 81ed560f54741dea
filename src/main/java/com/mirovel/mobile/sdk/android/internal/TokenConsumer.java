/*
 * Success consumer in the PIN authentication flow. It holds the profile, PIN array, callback and
 * session until a key value arrives, then hands everything to
 * DefaultAuthenticationHandler.refreshTokens.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Consumer;

final class TokenConsumer implements Consumer {
    private final DefaultAuthenticationHandler outer;
    private final UserProfile profile;
    /**
     * The PIN array is stored by reference, not copied. Anything that changes or wipes it before
     * accept runs changes what refreshTokens receives.
     */
    private final char[] pin;
    private final AuthenticationHandler2.AuthenticationCallback pinHolder;
    private final PinAuthenticationRequestHandler session;

    public TokenConsumer(DefaultAuthenticationHandler owner, UserProfile profile, char[] pin, AuthenticationHandler2.AuthenticationCallback pinHolder, PinAuthenticationRequestHandler session) {
        this.outer = owner;
        this.profile = profile;
        this.pin = pin;
        this.pinHolder = pinHolder;
        this.session = session;
    }

    /**
     * The value must be HexBytes. It goes with the captured profile, PIN, callback and session to
     * DefaultAuthenticationHandler.refreshTokens.
     */
    @Override
    public final void accept(Object key) {
        // A value that is not HexBytes fails the cast with ClassCastException, and refreshTokens
        // is never reached.
        DefaultAuthenticationHandler.refreshTokens(this.outer, this.profile, (HexBytes) key, this.pin, this.pinHolder, this.session);
    }
}
