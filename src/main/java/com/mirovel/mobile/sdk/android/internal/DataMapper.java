package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;
import e.b.z;

final class DataMapper implements o {
    private final ProfileKeyRepository repository;
    private final String secret;

    public DataMapper(ProfileKeyRepository profileKeyRepository, String str) {
        this.repository = profileKeyRepository;
        this.secret = str;
    }

    /**
     * Each PendingRequest is wrapped with the same repository and secret. This method only
     * constructs EncryptedDataOnSubscribe.
     */
    @Override
    public final Object apply(Object obj) {
        ProfileKeyRepository profileKeyRepository = this.repository;
        String str = this.secret;
        return z.i(new EncryptedDataOnSubscribe(profileKeyRepository, str, (PendingRequest) obj));
    }
}
