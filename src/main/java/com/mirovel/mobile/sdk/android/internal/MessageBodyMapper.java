/*
 * Stateless RxJava function, shared through INSTANCE, that maps a PGPSecretKey to its public key.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

import org.spongycastle.openpgp.PGPSecretKey;

final class MessageBodyMapper implements Function {

    public final static MessageBodyMapper INSTANCE = new MessageBodyMapper();

    @Override
    public final Object apply(final Object value) {
        // Any input that is not a PGPSecretKey throws ClassCastException.
        return ((PGPSecretKey) value).getPublicKey();
    }
}
