package com.mirovel.mobile.sdk.android.internal;

import e.b.a0;
import e.b.c0;

/**
 * Hands the emitter straight to ProfileKeyRepository.subscribeToSecret, together with the user id
 * captured at construction.
 */
final class SubscribeAction2 implements c0 {
    private final ProfileKeyRepository manager;
    private final String userId;

    public SubscribeAction2(ProfileKeyRepository manager, String userId) {
        this.manager = manager;
        this.userId = userId;
    }

    @Override
    public final void subscribe(a0 emitter) {
        ProfileKeyRepository.subscribeToSecret(this.manager, this.userId, emitter);
    }
}
