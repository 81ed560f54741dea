/*
 * RxJava Action that, when run, passes its stored AuthenticatorRegistrar4 and UserProfile to the
 * registrar's static access$2200 helper. PinOrFingerprintAction wraps it in Completable.fromAction
 * for PIN authenticators.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

final class AuthenticatorAction implements Action {
    private final AuthenticatorRegistrar4 authenticator;
    private final UserProfile event;

    public AuthenticatorAction(AuthenticatorRegistrar4 authenticator, UserProfile event) {
        this.authenticator = authenticator;
        this.event = event;
    }

    @Override
    public final void run() {
        // Nothing runs at construction; the call happens only when an RxJava chain invokes run.
        AuthenticatorRegistrar4.access$2200(authenticator, event);
    }
}
