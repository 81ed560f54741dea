/*
 * Dagger factory whose get builds a new HttpRequestConverter from the JsonMapper, ReseedingRandom
 * and RandomStringGenerator providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserClientFactory3 implements Factory
{
    private final Provider<JsonMapper> jsonMapperProvider;
    private final Provider<ReseedingRandom> randomProvider;
    private final Provider<RandomStringGenerator> stringGeneratorProvider;

    /**
     * The constructor is private, so instances come only from create.
     */
    private UserClientFactory3(Provider<JsonMapper> jsonMapperProvider, Provider<ReseedingRandom> randomProvider, Provider<RandomStringGenerator> stringGeneratorProvider)
    {
        this.jsonMapperProvider = jsonMapperProvider;
        this.randomProvider = randomProvider;
        this.stringGeneratorProvider = stringGeneratorProvider;
    }

    public static UserClientFactory3 create(Provider<JsonMapper> jsonMapperProvider, Provider<ReseedingRandom> randomProvider, Provider<RandomStringGenerator> stringGeneratorProvider)
    {
        return new UserClientFactory3(jsonMapperProvider, randomProvider, stringGeneratorProvider);
    }

    @Override
    public Object get()
    {
        // The providers are resolved on each call and passed in constructor order: JSON codec,
        // source of the nonce length, and nonce generator.
        return new HttpRequestConverter(jsonMapperProvider.get(), randomProvider.get(), stringGeneratorProvider.get());
    }
}
