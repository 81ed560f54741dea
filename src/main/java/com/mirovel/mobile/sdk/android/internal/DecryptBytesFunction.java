/*
 * Maps each byte array in an RxJava stream to the result of storeEncryptedKey on the held
 * PinKeyRepository, called with the UserProfile fixed at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class DecryptBytesFunction implements Function {

    private final PinKeyRepository store;
    private final UserProfile key;

    public DecryptBytesFunction(final PinKeyRepository store, final UserProfile key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public final Object apply(final Object encrypted) {
        return this.store.storeEncryptedKey(this.key, (byte[]) encrypted);
    }
}
