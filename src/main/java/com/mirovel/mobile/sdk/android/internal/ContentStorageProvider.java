package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;

import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseUris;

import d.c.b_2;
import d.c.d_2;

import f.a.a_2;

/**
 * Builds AuthenticatorStore instances through StorageModule.
 */
public final class ContentStorageProvider implements b_2 {
    private final StorageModule module;
    private final a_2<ContentResolver> resolverProvider;
    private final a_2<DatabaseUris> dbProvider;

    private ContentStorageProvider(StorageModule module, a_2<ContentResolver> resolverProvider,
                                   a_2<DatabaseUris> dbProvider) {
        this.module = module;
        this.resolverProvider = resolverProvider;
        this.dbProvider = dbProvider;
    }

    public static ContentStorageProvider create(StorageModule module,
                                                a_2<ContentResolver> resolverProvider,
                                                a_2<DatabaseUris> dbProvider) {
        return new ContentStorageProvider(module, resolverProvider, dbProvider);
    }

    @Override
    public final Object get() {
        // The module is called on every get. ContentStoreProvider passes the same ContentResolver
        // and DatabaseUris inputs but uses createConfigProvider.
        AuthenticatorStore instance = this.module.createAuthenticatorStore(this.resolverProvider.get(),
                this.dbProvider.get());
        d_2.c(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
