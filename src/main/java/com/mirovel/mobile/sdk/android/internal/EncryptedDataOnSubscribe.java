package com.mirovel.mobile.sdk.android.internal;

import e.b.a0;
import e.b.c0;

/**
 * Runs on every subscription, so each subscriber triggers its own emitSecret call with the same
 * key and request.
 */
final class EncryptedDataOnSubscribe implements c0 {
    private final ProfileKeyRepository owner;
    private final String key;
    private final PendingRequest request;

    public EncryptedDataOnSubscribe(ProfileKeyRepository owner, String key, PendingRequest request) {
        this.owner = owner;
        this.key = key;
        this.request = request;
    }

    public final void subscribe(a0 emitter) {
        this.owner.emitSecret(this.key, this.request, emitter);
    }
}
