/*
 * Defers a KeyStoreManager check for one key name until call runs, then returns the Boolean that
 * access$2100 gives for that owner and key.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.PrivateKey;
import java.util.concurrent.Callable;

import lombok.AllArgsConstructor;

@AllArgsConstructor
final class KeyFetchCallable implements Callable<Boolean> {

    private final KeyStoreManager owner;
    private final String key;

    @Override
    public Boolean call() {
        return KeyStoreManager.access$2100(owner, key);
    }
}
