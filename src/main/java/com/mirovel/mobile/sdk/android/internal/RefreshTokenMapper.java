/*
 * Turns an emitted refresh-token String into new OAuthClientCredentials. The result keeps the
 * captured credentials' client ID and passes true as the third constructor argument.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class RefreshTokenMapper implements Function {
    private final OAuthClientCredentials token;

    public RefreshTokenMapper(OAuthClientCredentials token) {
        this.token = token;
    }

    @Override
    public final Object apply(Object obj) {
        OAuthClientCredentials credentials = this.token;
        String refreshToken = (String) obj;
        return new OAuthClientCredentials(credentials.getClientId(), refreshToken, true);
    }
}
