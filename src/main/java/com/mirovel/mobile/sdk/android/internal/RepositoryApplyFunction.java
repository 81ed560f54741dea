package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

import lombok.AllArgsConstructor;

/**
 * Passes each credentials value to fetchProfileName and returns that result unchanged.
 */
@AllArgsConstructor
final class RepositoryApplyFunction implements Function<OAuthClientCredentials, Object> {

    private final SessionManager repository;

    @Override
    public Object apply(OAuthClientCredentials credentials) {
        return repository.fetchProfileName(credentials);
    }
}
