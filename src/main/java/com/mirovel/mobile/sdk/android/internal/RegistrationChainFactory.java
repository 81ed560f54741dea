/*
 * Dagger factory producing a new RegistrationChain on every get() from the current values of its
 * three providers, passed in constructor order. The constructor is private, so the static create
 * method, which only stores the providers, is the only way to obtain the factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationChainFactory implements Factory {

    private final Provider<AuthMethodProvider> authMethodProvider;
    private final Provider<EncryptedDataHandler> encryptedDataHandlerProvider;
    private final Provider<StoreFactory2> storeFactoryProvider;

    private RegistrationChainFactory(Provider<AuthMethodProvider> authMethodProvider, Provider<EncryptedDataHandler> encryptedDataHandlerProvider, Provider<StoreFactory2> storeFactoryProvider) {
        this.authMethodProvider = authMethodProvider;
        this.encryptedDataHandlerProvider = encryptedDataHandlerProvider;
        this.storeFactoryProvider = storeFactoryProvider;
    }

    public static RegistrationChainFactory create(Provider<AuthMethodProvider> authMethodProvider, Provider<EncryptedDataHandler> encryptedDataHandlerProvider, Provider<StoreFactory2> storeFactoryProvider) {
        return new RegistrationChainFactory(authMethodProvider, encryptedDataHandlerProvider, storeFactoryProvider);
    }

    @Override
    public final Object get() {
        // The providers are queried left to right; if one throws, the later ones are not asked and
        // no chain is built.
        return new RegistrationChain(this.authMethodProvider.get(), this.encryptedDataHandlerProvider.get(), this.storeFactoryProvider.get());
    }
}
