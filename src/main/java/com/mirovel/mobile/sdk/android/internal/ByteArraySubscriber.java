/*
 * Adapts ProfileKeyRepository.decryptData into a Single source. It passes the captured request,
 * the payload and the subscriber's emitter to decryptData, so the Single ends with whatever
 * decryptData signals on that emitter.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class ByteArraySubscriber implements SingleOnSubscribe {
    private final com.mirovel.mobile.sdk.android.internal.ProfileKeyRepository repository;
    private final PendingRequest request;
    private final byte[] payload;

    public ByteArraySubscriber(com.mirovel.mobile.sdk.android.internal.ProfileKeyRepository repository2, PendingRequest request2, byte[] bArr) {
        this.repository = repository2;
        this.request = request2;
        // The array reference is stored as given, so the caller's later changes to it are seen at
        // subscription.
        this.payload = bArr;
    }

    /**
     * Every subscription calls decryptData again with the same captured request and payload
     * array.
     */
    @Override
    public final void subscribe(SingleEmitter a0Var) {
        this.repository.decryptData(this.request, this.payload, a0Var);
    }
}
