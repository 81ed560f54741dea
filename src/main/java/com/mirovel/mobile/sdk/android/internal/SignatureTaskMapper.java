package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;
import e.b.z;

final class SignatureTaskMapper implements o {

    private final RequestSigner signer;

    public SignatureTaskMapper(final RequestSigner signer) {
        this.signer = signer;
    }

    @Override
    public final Object apply(final Object value) {
        final RequestSigner signer = this.signer;
        // Any value that is not a PendingRequest fails with ClassCastException.
        final PendingRequest pendingRequest = (PendingRequest) value;
        return z.u(new DeregistrationCallable(signer, pendingRequest));
    }
}
