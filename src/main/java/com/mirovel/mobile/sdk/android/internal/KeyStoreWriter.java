/*
 * Reactive Action that, when run, asks KeyStoreManager to store the captured secret key under the
 * given alias and password.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

import java.security.KeyStoreException;

import javax.crypto.SecretKey;

final class KeyStoreWriter implements Action {

    private final KeyStoreManager owner;
    private final SecretKey key;
    private final String alias;
    /**
     * Kept by reference until run() is called; nothing here copies or clears it.
     */
    private final char[] password;

    public KeyStoreWriter(KeyStoreManager owner, SecretKey key, String alias, char[] password) {
        this.owner = owner;
        this.key = key;
        this.alias = alias;
        this.password = password;
    }

    @Override
    public final void run() throws KeyStoreException {
        // A KeyStoreException thrown here makes the surrounding Completable end with that error.
        KeyStoreManager.access$2600(owner, key, alias, password);
    }
}
