package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ExchangeFunction implements Function {
    private final OAuthTokenManager owner;
    private final String accessToken;

    public ExchangeFunction(OAuthTokenManager oAuthTokenManager, String str) {
        this.owner = oAuthTokenManager;
        this.accessToken = str;
    }

    /**
     * Input must be a String, or a ClassCastException is thrown. It goes to access$2400 after
     * the captured access token.
     */
    @Override
    public final Object apply(Object obj) {
        return OAuthTokenManager.access$2400(this.owner, this.accessToken, (String) obj);
    }
}
