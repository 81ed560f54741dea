package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ProfileMapper3 implements Function {
    private final OAuthTokenManager client;
    private final Utf8Bytes profile;
    private final String profileId;

    public ProfileMapper3(OAuthTokenManager client, Utf8Bytes profile, String profileId) {
        this.client = client;
        this.profile = profile;
        this.profileId = profileId;
    }

    /**
     * Only the authorization header arrives as the stream item; the token and profile id are fixed at
     * construction. The item must be a String, or the cast fails.
     */
    public final Object apply(Object scopes) {
        return OAuthTokenManager.access$2700(this.client, this.profile, this.profileId, (String) scopes);
    }
}
