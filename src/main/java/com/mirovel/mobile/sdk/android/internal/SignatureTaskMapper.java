/*
 * RxJava function that turns each PendingRequest into a deferred Single, built with fromCallable
 * around a DeregistrationCallable that holds the signer and that request. The callable runs only
 * when the Single is subscribed.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class SignatureTaskMapper implements Function {

    private final RequestSigner signer;

    public SignatureTaskMapper(final RequestSigner signer) {
        this.signer = signer;
    }

    @Override
    public final Object apply(final Object value) {
        final RequestSigner signer = this.signer;
        final PendingRequest pendingRequest = (PendingRequest) value;
        return Single.fromCallable(new DeregistrationCallable(signer, pendingRequest));
    }
}
