/*
 * Dagger factory that builds a new PinKeyRepository from its KeyStoreDelegate and PasswordCipher
 * providers on each get call. The constructor is private, so create is the only way to obtain the
 * factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChainedServiceFactory2 implements Factory
{
    @Override
    public final Object get()
    {
        // Both providers are asked at each call rather than once at construction.
        return new PinKeyRepository(keyStoreDelegate.get(), passwordCipher.get());
    }

    private final Provider<KeyStoreDelegate> keyStoreDelegate;
    private final Provider<PasswordCipher> passwordCipher;

    private ChainedServiceFactory2(Provider<KeyStoreDelegate> keyStoreDelegate, Provider<PasswordCipher> passwordCipher)
    {
        this.keyStoreDelegate = keyStoreDelegate;
        this.passwordCipher = passwordCipher;
    }

    public static ChainedServiceFactory2 create(Provider<KeyStoreDelegate> keyStoreDelegate, Provider<PasswordCipher> passwordCipher)
    {
        return new ChainedServiceFactory2(keyStoreDelegate, passwordCipher);
    }

}
