/*
 * RxJava Action that saves key store state for one alias and password when it is run, not when it
 * is built.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

final class KeyStoreSaveAction implements Action {
    private final KeyStoreManager keyStoreManager;
    private final String alias;
    private final char[] password;

    public KeyStoreSaveAction(KeyStoreManager keyStoreManager, String alias, char[] password) {
        this.keyStoreManager = keyStoreManager;
        this.alias = alias;
        // The caller's char array is stored by reference, so any change the caller makes to it
        // before run is seen by the save.
        this.password = password;
    }

    @Override
    public final void run() throws IOException, NoSuchAlgorithmException, CertificateException {
        // Checked exceptions from the save leave run unchanged, and RxJava turns them into an
        // error of the stream running this action.
        KeyStoreManager.access$2200(keyStoreManager, alias, password);
    }
}
