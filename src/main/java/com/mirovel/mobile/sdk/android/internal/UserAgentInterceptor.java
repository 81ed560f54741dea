/*
 * An OkHttp interceptor that rebuilds every outgoing request with the User-Agent value from
 * UserAgentProvider and then passes it down the chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends every request with the SDK's user agent, replacing any User-Agent header it had.
 */
public final class UserAgentInterceptor implements Interceptor {

    private final UserAgentProvider userAgentProvider;

    public UserAgentInterceptor(final UserAgentProvider userAgentProvider) {
        this.userAgentProvider = userAgentProvider;
    }

    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        // header() replaces every existing User-Agent value instead of adding another one.
        // getUserAgent is called once per request, so a changed value applies from the next
        // request on.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgentProvider.getUserAgent()).build());
    }
}
