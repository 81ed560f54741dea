/*
 * Dagger factory that creates DatabaseUris from providers of the UriMatcher, the URI builder and
 * the authority holder. The constructor is private, so create is the only way in.
 */
package com.mirovel.mobile.sdk.android.internal.storage.db;

import android.content.UriMatcher;

import com.mirovel.mobile.sdk.android.internal.ContentProviderAuthority;
import com.mirovel.mobile.sdk.android.internal.UriProvider;

public final class DatabaseUrisFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ContentProviderAuthority> clientConfigProvider;
    private final javax.inject.Provider<UriProvider> uriFactoryProvider;
    private final javax.inject.Provider<UriMatcher> uriMatcherProvider;

    private DatabaseUrisFactory(javax.inject.Provider<UriMatcher> uriMatcherProvider, javax.inject.Provider<UriProvider> uriFactoryProvider, javax.inject.Provider<ContentProviderAuthority> clientConfigProvider) {
        this.uriMatcherProvider = uriMatcherProvider;
        this.uriFactoryProvider = uriFactoryProvider;
        this.clientConfigProvider = clientConfigProvider;
    }

    public static DatabaseUrisFactory create(javax.inject.Provider<UriMatcher> uriMatcherProvider, javax.inject.Provider<UriProvider> uriFactoryProvider, javax.inject.Provider<ContentProviderAuthority> clientConfigProvider) {
        return new DatabaseUrisFactory(uriMatcherProvider, uriFactoryProvider, clientConfigProvider);
    }

    @Override
    public final Object get() {
        // The arguments follow the DatabaseUris constructor order: matcher, URI provider, then
        // authority.
        return new DatabaseUris(this.uriMatcherProvider.get(), this.uriFactoryProvider.get(), this.clientConfigProvider.get());
    }
}
