package com.mirovel.mobile.sdk.android.internal.storage.db;

import android.content.UriMatcher;

import com.mirovel.mobile.sdk.android.internal.ContentProviderAuthority;
import com.mirovel.mobile.sdk.android.internal.UriProvider;

public final class DatabaseUrisFactory implements d.c.b_2 {
    private final f.a.a_2<ContentProviderAuthority> clientConfigProvider;
    private final f.a.a_2<UriProvider> uriFactoryProvider;
    private final f.a.a_2<UriMatcher> uriMatcherProvider;

    /**
     * Argument order is matcher, then URI provider, then authority, matching the DatabaseUris
     * constructor.
     */
    private DatabaseUrisFactory(f.a.a_2<UriMatcher> uriMatcherProvider, f.a.a_2<UriProvider> uriFactoryProvider, f.a.a_2<ContentProviderAuthority> clientConfigProvider) {
        this.uriMatcherProvider = uriMatcherProvider;
        this.uriFactoryProvider = uriFactoryProvider;
        this.clientConfigProvider = clientConfigProvider;
    }

    public static DatabaseUrisFactory create(f.a.a_2<UriMatcher> uriMatcherProvider, f.a.a_2<UriProvider> uriFactoryProvider, f.a.a_2<ContentProviderAuthority> clientConfigProvider) {
        return new DatabaseUrisFactory(uriMatcherProvider, uriFactoryProvider, clientConfigProvider);
    }

    @Override
    public final Object get() {
        // Each call creates a new DatabaseUris, which adds its four paths to whatever UriMatcher
        // the provider returns.
        return new DatabaseUris(this.uriMatcherProvider.get(), this.uriFactoryProvider.get(), this.clientConfigProvider.get());
    }
}
