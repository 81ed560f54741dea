package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() builds a new RegistrationChain, reading each of the three providers once.
 */
public final class RegistrationChainFactory implements b_2 {

    private final a_2<AuthMethodProvider> authMethodProvider;
    private final a_2<EncryptedDataHandler> encryptedDataHandlerProvider;
    private final a_2<StoreFactory2> storeFactoryProvider;

    private RegistrationChainFactory(a_2<AuthMethodProvider> authMethodProvider, a_2<EncryptedDataHandler> encryptedDataHandlerProvider, a_2<StoreFactory2> storeFactoryProvider) {
        this.authMethodProvider = authMethodProvider;
        this.encryptedDataHandlerProvider = encryptedDataHandlerProvider;
        this.storeFactoryProvider = storeFactoryProvider;
    }

    public static RegistrationChainFactory create(a_2<AuthMethodProvider> authMethodProvider, a_2<EncryptedDataHandler> encryptedDataHandlerProvider, a_2<StoreFactory2> storeFactoryProvider) {
        return new RegistrationChainFactory(authMethodProvider, encryptedDataHandlerProvider, storeFactoryProvider);
    }

    @Override
    public final Object get() {
        // The arguments follow the RegistrationChain constructor order: auth methods, encrypted
        // data handler, then store factory.
        return new RegistrationChain(this.authMethodProvider.get(), this.encryptedDataHandlerProvider.get(), this.storeFactoryProvider.get());
    }
}
