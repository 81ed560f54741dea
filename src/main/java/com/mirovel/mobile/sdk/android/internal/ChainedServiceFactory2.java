package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new PinKeyRepository on every get call from the current KeyStoreDelegate and
 * PasswordCipher providers; nothing is cached here.
 */
public final class ChainedServiceFactory2 implements b_2
{
    @Override
    public final Object get()
    {
        return new PinKeyRepository(keyStoreDelegate.get(), passwordCipher.get());
    }

    private final a_2<KeyStoreDelegate> keyStoreDelegate;
    private final a_2<PasswordCipher> passwordCipher;

    private ChainedServiceFactory2(a_2<KeyStoreDelegate> keyStoreDelegate, a_2<PasswordCipher> passwordCipher)
    {
        this.keyStoreDelegate = keyStoreDelegate;
        this.passwordCipher = passwordCipher;
    }

    public static ChainedServiceFactory2 create(a_2<KeyStoreDelegate> keyStoreDelegate, a_2<PasswordCipher> passwordCipher)
    {
        return new ChainedServiceFactory2(keyStoreDelegate, passwordCipher);
    }

}
