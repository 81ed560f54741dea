package com.mirovel.mobile.sdk.android.internal;

import c.b.c.x.c_2;

class TokenResponse {
    @c_2("secondary_refresh_token")
    private final HexBytes secondaryRefreshToken;
    @c_2("profile_id")
    private final String profileId;
    @c_2("expires_in")
    private final int expiresIn;
    @c_2("refresh_token")
    private final HexBytes refreshToken;
    @c_2("id_token")
    private final String idToken;
    @c_2("token_type")
    private final String tokenType;
    @c_2("access_token")
    private final Utf8Bytes accessToken;

    /**
     * Sets only token type, access token and profile id. The refresh tokens and id token stay null
     * and expiresIn stays 0, so both refresh-token getters return null for instances built here.
     */
    public TokenResponse(String str, Utf8Bytes accessToken, String profileId) {
        this.tokenType = str;
        this.accessToken = accessToken;
        this.refreshToken = null;
        this.secondaryRefreshToken = null;
        this.expiresIn = 0;
        this.idToken = null;
        this.profileId = profileId;
    }

    public final Utf8Bytes getAccessToken() {
        return this.accessToken;
    }

    public final HexBytes getRefreshToken() {
        return this.refreshToken;
    }

    public final HexBytes getSecondaryRefreshToken() {
        return this.secondaryRefreshToken;
    }

    public final String getProfileId() {
        return this.profileId;
    }
}
