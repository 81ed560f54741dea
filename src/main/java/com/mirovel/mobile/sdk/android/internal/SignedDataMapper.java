package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;
import e.b.z;

final class SignedDataMapper implements o {
    private final ProfileKeyRepository profileKeyRepository;

    public SignedDataMapper(ProfileKeyRepository profileKeyRepository2) {
        this.profileKeyRepository = profileKeyRepository2;
    }

    /**
     * Expects a Pair holding a PendingRequest first and a byte array second. Other element types
     * throw ClassCastException here.
     */
    @Override
    public final Object apply(Object obj) {
        return z.i(new ByteArraySubscriber(this.profileKeyRepository, (PendingRequest) ((Pair) obj).getFirst(), (byte[]) ((Pair) obj).getSecond()));
    }
}
