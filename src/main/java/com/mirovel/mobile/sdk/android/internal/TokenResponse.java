/*
 * Models a token endpoint response for Gson, which fills each field from the JSON key named in its
 * SerializedName.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {
    @SerializedName("secondary_refresh_token")
    private final HexBytes secondaryRefreshToken;
    @SerializedName("profile_id")
    private final String profileId;
    @SerializedName("expires_in")
    private final int expiresIn;
    @SerializedName("refresh_token")
    private final HexBytes refreshToken;
    @SerializedName("id_token")
    private final String idToken;
    @SerializedName("token_type")
    private final String tokenType;
    @SerializedName("access_token")
    private final Utf8Bytes accessToken;

    /**
     * Sets only the token type, access token and profile id. Both refresh tokens and the id token
     * stay null and expiresIn stays 0, so the refresh-token getters return null for objects built
     * here.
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
