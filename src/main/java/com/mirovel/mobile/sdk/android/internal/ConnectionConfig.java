package com.mirovel.mobile.sdk.android.internal;

/**
 * Immutable holder for grant type, redirect URI and authorization code. Values are stored exactly as given, with no
 * null or format checks.
 */
public final class ConnectionConfig {
    private final String grantType;
    private final String redirectUri;
    private final String authorizationCode;

    public final String getAuthorizationCode() {
        return this.authorizationCode;
    }

    public final String getRedirectUri() {
        return this.redirectUri;
    }

    public final String getGrantType() {
        return this.grantType;
    }

    public ConnectionConfig(String grantType, String redirectUri, String authorizationCode) {
        this.grantType = grantType;
        this.redirectUri = redirectUri;
        this.authorizationCode = authorizationCode;
    }
}
