/*
 * Dagger factory that makes a new ConditionalRequestInterceptor on every get call. Each time, it
 * pulls a ValidateRequestBuilder and a RegistrationResult from its providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterceptorFactory implements Factory {

    private final Provider<ValidateRequestBuilder> requestProvider;
    private final Provider<RegistrationResult> settingsProvider;

    private InterceptorFactory(Provider<ValidateRequestBuilder> requestProvider,
                               Provider<RegistrationResult> settingsProvider) {

        this.requestProvider = requestProvider;
        this.settingsProvider = settingsProvider;
    }

    public static InterceptorFactory create(
        Provider<ValidateRequestBuilder> requestProvider, Provider<RegistrationResult> settingsProvider) {

        return new InterceptorFactory(requestProvider, settingsProvider);
    }

    @Override
    public Object get() {
        // Whether repeated interceptors share one builder and one RegistrationResult depends on
        // how those providers are scoped, not on this factory.
        return new ConditionalRequestInterceptor(requestProvider.get(), settingsProvider.get());
    }
}
