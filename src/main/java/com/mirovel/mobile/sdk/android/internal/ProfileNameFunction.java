package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ProfileNameFunction implements Function<String, OAuthClientCredentials> {

    private final OAuthClientCredentials source;

    ProfileNameFunction(final OAuthClientCredentials source) {
        this.source = source;
    }

    @Override
    public OAuthClientCredentials apply(String userProfile) {
        // Keeps the source client id, puts the incoming string second and always passes true.
        return new OAuthClientCredentials(source.getClientId(), userProfile, true);
    }
}
