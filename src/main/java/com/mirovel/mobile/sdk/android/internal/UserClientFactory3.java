package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get returns a new HttpRequestConverter. The JSON mapper, random source and string generator
 * are fetched from their providers on every call.
 */
public final class UserClientFactory3 implements b_2
{
    private final a_2<JsonMapper> jsonMapperProvider;
    private final a_2<ReseedingRandom> randomProvider;
    private final a_2<RandomStringGenerator> stringGeneratorProvider;

    private UserClientFactory3(a_2<JsonMapper> jsonMapperProvider, a_2<ReseedingRandom> randomProvider, a_2<RandomStringGenerator> stringGeneratorProvider)
    {
        this.jsonMapperProvider = jsonMapperProvider;
        this.randomProvider = randomProvider;
        this.stringGeneratorProvider = stringGeneratorProvider;
    }

    public static UserClientFactory3 create(a_2<JsonMapper> jsonMapperProvider, a_2<ReseedingRandom> randomProvider, a_2<RandomStringGenerator> stringGeneratorProvider)
    {
        return new UserClientFactory3(jsonMapperProvider, randomProvider, stringGeneratorProvider);
    }

    @Override
    public Object get()
    {
        return new HttpRequestConverter(jsonMapperProvider.get(), randomProvider.get(), stringGeneratorProvider.get());
    }
}
