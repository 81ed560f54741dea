/*
 * Dagger factory that builds a ContentProviderConfigurer from two injected providers. The
 * constructor is private, so instances come only from create.
 */
package com.mirovel.mobile.sdk.android.internal.storage.db;

import com.mirovel.mobile.sdk.android.internal.ContentProviderAuthority;

public final class ContentProviderConfigurerFactory implements dagger.internal.Factory {
    /**
     * The providers are held unresolved, so the authority and URI mapping are looked up only when
     * get runs.
     */
    private final javax.inject.Provider<ContentProviderAuthority> clientConfigProvider;
    private final javax.inject.Provider<DatabaseUris> databaseUrisProvider;

    private ContentProviderConfigurerFactory(javax.inject.Provider<ContentProviderAuthority> clientConfigProvider, javax.inject.Provider<DatabaseUris> databaseUrisProvider) {
        this.clientConfigProvider = clientConfigProvider;
        this.databaseUrisProvider = databaseUrisProvider;
    }

    public static ContentProviderConfigurerFactory create(javax.inject.Provider<ContentProviderAuthority> clientConfigProvider, javax.inject.Provider<DatabaseUris> databaseUrisProvider) {
        return new ContentProviderConfigurerFactory(clientConfigProvider, databaseUrisProvider);
    }

    @Override
    public final Object get() {
        return new ContentProviderConfigurer(this.clientConfigProvider.get(), this.databaseUrisProvider.get());
    }
}
