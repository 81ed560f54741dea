package com.mirovel.mobile.sdk.android.internal.storage.db;

import com.mirovel.mobile.sdk.android.internal.ContentProviderAuthority;

public final class ContentProviderConfigurerFactory implements d.c.b_2 {
    private final f.a.a_2<ContentProviderAuthority> clientConfigProvider;
    private final f.a.a_2<DatabaseUris> databaseUrisProvider;

    /**
     * The constructor is private; instances come only from create.
     */
    private ContentProviderConfigurerFactory(f.a.a_2<ContentProviderAuthority> clientConfigProvider, f.a.a_2<DatabaseUris> databaseUrisProvider) {
        this.clientConfigProvider = clientConfigProvider;
        this.databaseUrisProvider = databaseUrisProvider;
    }

    public static ContentProviderConfigurerFactory create(f.a.a_2<ContentProviderAuthority> clientConfigProvider, f.a.a_2<DatabaseUris> databaseUrisProvider) {
        return new ContentProviderConfigurerFactory(clientConfigProvider, databaseUrisProvider);
    }

    /**
     * Each call builds a new ContentProviderConfigurer and calls both providers again.
     */
    @Override
    public final Object get() {
        return new ContentProviderConfigurer(this.clientConfigProvider.get(), this.databaseUrisProvider.get());
    }
}
