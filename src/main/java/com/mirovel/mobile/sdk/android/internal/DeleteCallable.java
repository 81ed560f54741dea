/*
 * Defers KeyDerivationHelper.access$2100 for the held helper and input string until call() runs,
 * so a scheduler or executor decides when it executes. Any GeneralSecurityException it throws
 * reaches whoever invokes call().
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.GeneralSecurityException;
import java.util.concurrent.Callable;

final class DeleteCallable implements Callable {

    private final KeyDerivationHelper keyDerivationHelper;

    private final String input;

    @Override


    public final Object call() throws GeneralSecurityException {
        return KeyDerivationHelper.access$2100(this.keyDerivationHelper, this.input);
    }

    public DeleteCallable(KeyDerivationHelper keyDerivationHelper, String str) {
        this.keyDerivationHelper = keyDerivationHelper;
        this.input = str;
    }
}
