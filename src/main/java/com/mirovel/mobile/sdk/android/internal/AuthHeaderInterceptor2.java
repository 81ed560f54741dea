/*
 * Adds a bearer authorization header to each request, using the authenticator that
 * PreferredProfileHolder reports as preferred.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor2 implements Interceptor {

    private final PreferredProfileHolder provider;

    public AuthHeaderInterceptor2(PreferredProfileHolder provider) {
        this.provider = provider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // The preferred authenticator is read for each request, so a change applies to the next
        // call without rebuilding the interceptor.
        return chain.proceed(AuthorizationHeaders.addBearerHeader(original, provider.getPreferredAuthenticator()));
    }
}
