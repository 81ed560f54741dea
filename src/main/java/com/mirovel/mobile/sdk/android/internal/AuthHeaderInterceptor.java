/*
 * OkHttp interceptor that rebuilds each outgoing request with a bearer header from
 * AuthorizationHeaders and sends it down the chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {

    private final TokenHolder tokenProvider;

    public AuthHeaderInterceptor(TokenHolder tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // The token is read from the holder on every intercept rather than captured when the
        // interceptor is built.
        return chain.proceed(AuthorizationHeaders.addBearerHeader(chain.request(), this.tokenProvider.getToken()));
    }
}
