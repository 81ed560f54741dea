package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class KeyMapper implements Function {
    private final OAuthTokenManager tokenManager;
    private final ConnectionConfig config;
    private final String argument;

    public KeyMapper(OAuthTokenManager tokenManager, ConnectionConfig connectionConfig, String argument) {
        this.tokenManager = tokenManager;
        this.config = connectionConfig;
        this.argument = argument;
    }

    /**
     * Despite the parameter name, the input must be a String. It is passed to access$2500 together with
     * the captured config and argument.
     */
    @Override
    public final Object apply(Object keyBytes) {
        return OAuthTokenManager.access$2500(this.tokenManager, this.config, this.argument, (String) keyBytes);
    }
}
