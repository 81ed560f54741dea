package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

/**
 * Casts each item to HexBytes and maps it through AuthCallback.mapCredentials.
 */
final class ResponseMapper5 implements Function {

    private final AuthCallback owner;

    public ResponseMapper5(AuthCallback owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object creds) {
        return this.owner.mapCredentials((HexBytes)creds);
    }
}
