package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.ExchangePgpKeysClient;

import d.c.b_2;

import f.a.a_2;

/**
 * The constructor is private, so create() is the only way to obtain one.
 */
public final class ExchangePgpKeysFactory implements b_2 {
    private final a_2<ExchangePgpKeysClient> clientProvider;
    private final a_2<TokenErrorMapper> errorMapperProvider;
    private final a_2<BasicAuthHeaderBuilder> headerBuilderProvider;

    private ExchangePgpKeysFactory(a_2<ExchangePgpKeysClient> clientProvider, a_2<TokenErrorMapper> errorMapperProvider, a_2<BasicAuthHeaderBuilder> headerBuilderProvider) {
        this.clientProvider = clientProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.headerBuilderProvider = headerBuilderProvider;
    }

    public static ExchangePgpKeysFactory create(a_2<ExchangePgpKeysClient> clientProvider, a_2<TokenErrorMapper> errorMapperProvider, a_2<BasicAuthHeaderBuilder> headerBuilderProvider) {
        return new ExchangePgpKeysFactory(clientProvider, errorMapperProvider, headerBuilderProvider);
    }

    @Override
    public final Object get() {
        // All three providers are read on every get(), so each call builds a new PgpKeysEnroller
        // from their current values.
        return new PgpKeysEnroller(this.clientProvider.get(), this.errorMapperProvider.get(), this.headerBuilderProvider.get());
    }
}
