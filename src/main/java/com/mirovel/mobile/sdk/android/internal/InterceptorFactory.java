package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class InterceptorFactory implements b_2 {

    private final a_2<ValidateRequestBuilder> requestProvider;
    private final a_2<RegistrationResult> settingsProvider;

    private InterceptorFactory(a_2<ValidateRequestBuilder> requestProvider,
                               a_2<RegistrationResult> settingsProvider) {

        this.requestProvider = requestProvider;
        this.settingsProvider = settingsProvider;
    }

    public static InterceptorFactory create(
        a_2<ValidateRequestBuilder> requestProvider, a_2<RegistrationResult> settingsProvider) {

        return new InterceptorFactory(requestProvider, settingsProvider);
    }

    @Override
    public Object get() {
        // Makes a new interceptor per get call, with the request builder first and the
        // registration result second, matching its constructor.
        return new ConditionalRequestInterceptor(requestProvider.get(), settingsProvider.get());
    }
}
