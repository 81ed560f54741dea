/*
 * Dagger factory that builds a PgpKeysEnroller from three injected providers: the
 * ExchangePgpKeysClient, a TokenErrorMapper and a BasicAuthHeaderBuilder.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.ExchangePgpKeysClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangePgpKeysFactory implements Factory {
    private final Provider<ExchangePgpKeysClient> clientProvider;
    private final Provider<TokenErrorMapper> errorMapperProvider;
    private final Provider<BasicAuthHeaderBuilder> headerBuilderProvider;

    /**
     * Private, so instances come only from create.
     */
    private ExchangePgpKeysFactory(Provider<ExchangePgpKeysClient> clientProvider, Provider<TokenErrorMapper> errorMapperProvider, Provider<BasicAuthHeaderBuilder> headerBuilderProvider) {
        this.clientProvider = clientProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.headerBuilderProvider = headerBuilderProvider;
    }

    public static ExchangePgpKeysFactory create(Provider<ExchangePgpKeysClient> clientProvider, Provider<TokenErrorMapper> errorMapperProvider, Provider<BasicAuthHeaderBuilder> headerBuilderProvider) {
        return new ExchangePgpKeysFactory(clientProvider, errorMapperProvider, headerBuilderProvider);
    }

    @Override
    public final Object get() {
        // Each get() asks every provider anew, so whether the enroller's parts are shared depends
        // on the providers' scopes; arguments follow the constructor order of client, error
        // mapper, then header builder.
        return new PgpKeysEnroller(this.clientProvider.get(), this.errorMapperProvider.get(), this.headerBuilderProvider.get());
    }
}
