/*
 * Rx function that casts its input to OAuthClientCredentials and returns what
 * FingerprintAuthenticationHandler.createFingerprintToken gives for the handler held since
 * construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

/**
 * Revokes the fingerprint token of the handler's profile with the loaded client credentials.
 */
final class RepositoryFunction implements Function {

    private final FingerprintAuthenticationHandler handler;

    RepositoryFunction(final FingerprintAuthenticationHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Object apply(final Object credentials) {
        return FingerprintAuthenticationHandler.createFingerprintToken(this.handler, (OAuthClientCredentials) credentials);
    }
}
