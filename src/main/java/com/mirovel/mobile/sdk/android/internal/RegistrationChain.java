/*
 * Takes every profile from the auth method provider, keeps those the encrypted-data handler
 * reports as supported, and runs a registration action for each one kept; the Completable
 * completes once the profile stream ends and every action has finished. The helper functions read
 * the two package-private fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;

public final class RegistrationChain {

    private final AuthMethodProvider authMethodProvider;
    final EncryptedDataHandler encryptedDataHandler;
    final StoreFactory2 storeFactory;

    public RegistrationChain(final AuthMethodProvider authMethodProvider, final EncryptedDataHandler encryptedDataHandler, final StoreFactory2 storeFactory) {
        this.authMethodProvider = authMethodProvider;
        this.encryptedDataHandler = encryptedDataHandler;
        this.storeFactory = storeFactory;
    }

    public final Completable buildRegistrationCompletable() {
        return this.authMethodProvider.observeAllProfiles()
                .flatMap(new RegistrationFetchFunction(this))
                .flatMapCompletable(new RegistrationCompletableFunction(this));
    }
}
