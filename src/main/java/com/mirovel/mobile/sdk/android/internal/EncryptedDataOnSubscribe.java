package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Runs on every subscription, so each subscriber triggers its own encryptData call with the same
 * key and request.
 */
final class EncryptedDataOnSubscribe implements SingleOnSubscribe {
    private final ProfileKeyRepository owner;
    private final String key;
    private final PendingRequest request;

    public EncryptedDataOnSubscribe(ProfileKeyRepository owner, String key, PendingRequest request) {
        this.owner = owner;
        this.key = key;
        this.request = request;
    }

    public final void subscribe(SingleEmitter emitter) {
        this.owner.encryptData(this.key, this.request, emitter);
    }
}
