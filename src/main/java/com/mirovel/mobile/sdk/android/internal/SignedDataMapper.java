/*
 * Maps a Pair into a Single backed by ByteArraySubscriber, using the stored repository.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class SignedDataMapper implements Function {
    private final ProfileKeyRepository profileKeyRepository;

    public SignedDataMapper(ProfileKeyRepository profileKeyRepository2) {
        this.profileKeyRepository = profileKeyRepository2;
    }

    @Override
    public final Object apply(Object obj) {
        // getFirst must be a PendingRequest and getSecond a byte[]. The work is deferred until
        // subscription.
        return Single.create(new ByteArraySubscriber(this.profileKeyRepository, (PendingRequest) ((Pair) obj).getFirst(), (byte[]) ((Pair) obj).getSecond()));
    }
}
