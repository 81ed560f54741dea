/*
 * MaybeOnSubscribe that hands each subscription's emitter, along with the stored registrar and
 * user profile, to AuthenticatorRegistrar4.access$2300.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

final class AuthenticatorSubscriber implements MaybeOnSubscribe {
    private final AuthenticatorRegistrar4 authenticator;
    private final UserProfile event;

    public AuthenticatorSubscriber(AuthenticatorRegistrar4 authenticator, UserProfile event) {
        this.authenticator = authenticator;
        this.event = event;
    }

    @Override
    public final void subscribe(MaybeEmitter emitter) {
        // Nothing else signals the emitter here, so the Maybe terminates only if that helper calls
        // the emitter.
        AuthenticatorRegistrar4.access$2300(authenticator, event, emitter);
    }
}
