/*
 * Adds a bearer Authorization header, built from the session store's current profile, to every
 * outgoing OkHttp request before passing it down the chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {

    private final SessionStore sessionStore;

    public AuthInterceptor(SessionStore sessionStore) {
        this.sessionStore = sessionStore;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // The profile is read on each call rather than once at construction, so a request always
        // carries the profile held at the time it is sent.
        Request request = AuthorizationHeaders.addBearerHeader(chain.request(), sessionStore.getProfile());
        return chain.proceed(request);
    }
}
