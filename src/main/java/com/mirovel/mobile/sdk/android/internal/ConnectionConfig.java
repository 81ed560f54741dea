package com.mirovel.mobile.sdk.android.internal;

/**
 * Immutable holder for base URL, client id and secret. Values are stored exactly as given, with no
 * null or format checks.
 */
public final class ConnectionConfig {
    private final String baseUrl;
    private final String clientId;
    private final String secret;

    public final String getSecret() {
        return this.secret;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public ConnectionConfig(String baseUrl, String clientId, String secret) {
        this.baseUrl = baseUrl;
        this.clientId = clientId;
        this.secret = secret;
    }
}
