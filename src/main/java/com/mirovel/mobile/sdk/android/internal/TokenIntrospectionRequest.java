/*
 * Request body whose fields are all final, set once by the constructor and serialised by Gson
 * under the annotated JSON names.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class TokenIntrospectionRequest {

    @SerializedName("authenticated")
    private final boolean authenticated;

    @SerializedName("token_type_hint")
    private final String tokenTypeHint;

    @SerializedName("access_token")
    private final Utf8Bytes accessToken;

    @SerializedName("refresh_token")
    private final HexBytes refreshToken;

    @SerializedName("token")
    private final String token;

    @SerializedName("otp")
    private final String otp;

    /**
     * Values are stored as passed, nulls included. The parameter order differs from the field
     * declaration order, so callers must follow this signature rather than the field list.
     */
    public TokenIntrospectionRequest(String token, boolean authenticated, Utf8Bytes accessToken, HexBytes refreshToken, String tokenTypeHint, String otp) {
        this.token = token;
        this.authenticated = authenticated;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.tokenTypeHint = tokenTypeHint;
        this.otp = otp;
    }
}
