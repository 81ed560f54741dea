package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Hands the emitter straight to ProfileKeyRepository.decodeData, together with the user id
 * captured at construction.
 */
final class SubscribeAction2 implements SingleOnSubscribe {
    private final ProfileKeyRepository manager;
    private final String userId;

    public SubscribeAction2(ProfileKeyRepository manager, String userId) {
        this.manager = manager;
        this.userId = userId;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        this.manager.decodeData(this.userId, emitter);
    }
}
