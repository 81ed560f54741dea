/*
 * Maps each SecretKey in an RxJava stream to the result of decryptKey on the PinKeyRepository,
 * using the password captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

import javax.crypto.SecretKey;

final class PasswordDecryptFunction implements Function {

    private final PinKeyRepository store;
    private final char[] password;

    public PasswordDecryptFunction(final PinKeyRepository store, final char[] password) {
        this.store = store;
        // Held by reference, not copied.
        this.password = password;
    }

    @Override
    public final Object apply(final Object secretKey) {
        return this.store.decryptKey(this.password, (SecretKey) secretKey);
    }
}
