/*
 * An Action that calls KeyStoreManager.access$2700 with the captured manager, password and name.
 * ConditionalFunction runs it on the io scheduler after the cache clear step.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

final class KeyStoreCleaner implements Action {
    private final KeyStoreManager keyStoreManager;
    private final char[] password;
    private final String name;

    public KeyStoreCleaner(KeyStoreManager keyStoreManager, char[] password, String name) {
        this.keyStoreManager = keyStoreManager;
        this.password = password;
        this.name = name;
    }

    @Override
    public final void run() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException { KeyStoreManager.access$2700(this.keyStoreManager, this.password, this.name); }
}
