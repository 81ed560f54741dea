package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

/**
 * Casts each item to HexBytes and maps it through FingerprintAuthenticator2.mapCredentials.
 */
final class ResponseMapper5 implements Function {

    private final FingerprintAuthenticator2 owner;

    public ResponseMapper5(FingerprintAuthenticator2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object creds) {
        return this.owner.mapCredentials((HexBytes)creds);
    }
}
