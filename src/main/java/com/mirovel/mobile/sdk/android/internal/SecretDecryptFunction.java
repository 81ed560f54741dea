/*
 * An RxJava Function that holds one SessionManager and one set of OAuth client credentials, so
 * each key emitted upstream is mapped to the result of SessionManager.decryptSecret for those
 * credentials.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

/**
 * Decrypts the secret of the held credentials with the key it receives, as SessionManager.decryptSecret
 * does.
 */
final class SecretDecryptFunction implements Function {
    private final SessionManager manager;
    private final OAuthClientCredentials credentials;

    public SecretDecryptFunction(final SessionManager manager, final OAuthClientCredentials credentials) {
        this.manager = manager;
        this.credentials = credentials;
    }

    @Override
    public final Object apply(final Object key) {
        // The cast throws ClassCastException if the upstream emits anything other than a String.
        return SessionManager.decryptSecret(this.manager, this.credentials, (String) key);
    }
}
