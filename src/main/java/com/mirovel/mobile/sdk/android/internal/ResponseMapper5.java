package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

/**
 * Casts each item to HexBytes and maps it through AuthCallback.mapCredentials.
 */
final class ResponseMapper5 implements o {

    private final AuthCallback owner;

    public ResponseMapper5(AuthCallback owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object creds) {
        return this.owner.mapCredentials((HexBytes)creds);
    }
}
