/*
 * Sends a version-validate request in place of the outgoing request whenever the login status from
 * RegistrationResult is true; otherwise the request goes out unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ConditionalRequestInterceptor implements Interceptor {

    private final ValidateRequestBuilder requestProvider;
    private final RegistrationResult settings;

    public ConditionalRequestInterceptor(ValidateRequestBuilder requestProvider,
                                         RegistrationResult settings) {

        this.requestProvider = requestProvider;
        this.settings = settings;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // blockingGet waits on the calling OkHttp thread until the status arrives. When it is
        // true, the original request is dropped entirely rather than merged into the new one.
        Request updated = settings.fetchLoginStatus().blockingGet() ? requestProvider.buildVersionValidateRequest() : request;

        return chain.proceed(updated);
    }
}
