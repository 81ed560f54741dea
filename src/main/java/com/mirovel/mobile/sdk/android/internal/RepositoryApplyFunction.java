/*
 * Rx flatMap step that swaps each credentials value for the SingleSource that
 * SessionManager.decryptIfNeeded builds with the held repository. Downstream then sees whatever
 * that source emits.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import lombok.AllArgsConstructor;

/**
 * Passes each credentials value to decryptIfNeeded and returns that result unchanged.
 */
@AllArgsConstructor
final class RepositoryApplyFunction implements Function<OAuthClientCredentials, SingleSource<OAuthClientCredentials>> {

    private final SessionManager repository;

    @Override
    public SingleSource<OAuthClientCredentials> apply(OAuthClientCredentials credentials) {
        return SessionManager.decryptIfNeeded(repository, credentials);
    }
}
