package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

import lombok.AllArgsConstructor;

@AllArgsConstructor
final class ProfileNameFunction implements o<String, OAuthClientCredentials> {

    private final OAuthClientCredentials source;

    @Override
    public OAuthClientCredentials apply(String userProfile) {
        // Keeps the source client id, puts the incoming string second and always passes true.
        return new OAuthClientCredentials(source.getClientId(), userProfile, true);
    }
}
