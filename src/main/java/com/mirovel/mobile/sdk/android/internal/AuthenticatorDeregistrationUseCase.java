/*
 * Deregisters the PIN authenticator: each call builds a fresh PIN Authenticator and passes it,
 * with the PIN key repository, to the selector, whose Completable is returned unchanged as the
 * result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;

public final class AuthenticatorDeregistrationUseCase {

    private final AuthenticatorSelector selector;
    private final PinKeyRepository pinKeyRepository;

    public AuthenticatorDeregistrationUseCase(final AuthenticatorSelector selector, final PinKeyRepository pinKeyRepository) {
        this.selector = selector;
        this.pinKeyRepository = pinKeyRepository;
    }

    public final Completable deregister() {
        Authenticator pinAuthenticator = Authenticator.createPin();

        return this.selector.selectAuthenticator(pinAuthenticator, this.pinKeyRepository);
    }
}
