package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new OptionalRequestInterceptor on every get call from the current
 * ValidateRequestBuilder and RegistrationResult providers. The private constructor leaves create
 * as the only entry point.
 */
public final class ProviderFactory3 implements b_2
{
    @Override
    public final Object get()
    {
        return new OptionalRequestInterceptor(validateRequestBuilder.get(), registrationResult.get());
    }

    private final a_2<ValidateRequestBuilder> validateRequestBuilder;
    private final a_2<RegistrationResult> registrationResult;

    private ProviderFactory3(a_2<ValidateRequestBuilder> validateRequestBuilder, a_2<RegistrationResult> registrationResult)
    {
        this.validateRequestBuilder = validateRequestBuilder;
        this.registrationResult = registrationResult;
    }

    public static ProviderFactory3 create(a_2<ValidateRequestBuilder> validateRequestBuilder, a_2<RegistrationResult> registrationResult)
    {
        return new ProviderFactory3(validateRequestBuilder, registrationResult);
    }
}
