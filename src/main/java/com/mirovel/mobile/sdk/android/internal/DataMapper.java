/*
 * Maps a PendingRequest to a Single driven by EncryptedDataOnSubscribe, binding the repository and
 * string captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class DataMapper implements Function {
    private final ProfileKeyRepository repository;
    private final String secret;

    public DataMapper(ProfileKeyRepository profileKeyRepository, String str) {
        this.repository = profileKeyRepository;
        this.secret = str;
    }

    @Override
    public final Object apply(Object obj) {
        ProfileKeyRepository profileKeyRepository = this.repository;
        String str = this.secret;
        // Single.create defers the work until subscription, so apply itself does nothing else. A
        // non-PendingRequest input throws ClassCastException.
        return Single.create(new EncryptedDataOnSubscribe(profileKeyRepository, str, (PendingRequest) obj));
    }
}
