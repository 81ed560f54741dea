/*
 * Dagger factory that builds a new OptionalRequestInterceptor from the current
 * ValidateRequestBuilder and RegistrationResult on each get call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory3 implements Factory
{
    @Override
    public final Object get()
    {
        return new OptionalRequestInterceptor(validateRequestBuilder.get(), registrationResult.get());
    }

    private final Provider<ValidateRequestBuilder> validateRequestBuilder;
    private final Provider<RegistrationResult> registrationResult;

    private ProviderFactory3(Provider<ValidateRequestBuilder> validateRequestBuilder, Provider<RegistrationResult> registrationResult)
    {
        this.validateRequestBuilder = validateRequestBuilder;
        this.registrationResult = registrationResult;
    }

    /**
     * The constructor is private, so this is the only way to get an instance. The providers are
     * stored, not called, until get runs.
     */
    public static ProviderFactory3 create(Provider<ValidateRequestBuilder> validateRequestBuilder, Provider<RegistrationResult> registrationResult)
    {
        return new ProviderFactory3(validateRequestBuilder, registrationResult);
    }
}
