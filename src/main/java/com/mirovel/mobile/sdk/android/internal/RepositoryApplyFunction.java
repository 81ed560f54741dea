package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Passes each credentials value to decryptIfNeeded and returns that result unchanged.
 */
final class RepositoryApplyFunction implements Function<OAuthClientCredentials, SingleSource<OAuthClientCredentials>> {

    private final SessionManager repository;

    public RepositoryApplyFunction(final SessionManager repository) {
        this.repository = repository;
    }

    @Override
    public SingleSource<OAuthClientCredentials> apply(OAuthClientCredentials credentials) {
        return SessionManager.decryptIfNeeded(repository, credentials);
    }
}
