/*
 * Dagger factory that builds an AuthenticatorStore by delegating to a StorageModule instance. Each
 * get fetches a ContentResolver and a DatabaseUris from their providers at that moment and passes
 * them to the module method. It then rejects a null result before handing the store back as an
 * untyped Object.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;

import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseUris;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentStorageProvider implements Factory {
    /**
     * Module held for the factory's lifetime; every get calls into this same instance.
     */
    private final StorageModule module;
    private final Provider<ContentResolver> resolverProvider;
    private final Provider<DatabaseUris> dbProvider;

    private ContentStorageProvider(StorageModule module, Provider<ContentResolver> resolverProvider,
                                   Provider<DatabaseUris> dbProvider) {
        this.module = module;
        this.resolverProvider = resolverProvider;
        this.dbProvider = dbProvider;
    }

    public static ContentStorageProvider create(StorageModule module,
                                                Provider<ContentResolver> resolverProvider,
                                                Provider<DatabaseUris> dbProvider) {
        return new ContentStorageProvider(module, resolverProvider, dbProvider);
    }

    @Override
    public final Object get() {
        // The module is called on every get. ContentStoreProvider passes the same ContentResolver
        // and DatabaseUris inputs but uses provideUserProfileStore.
        AuthenticatorStore instance = this.module.provideProfileAuthenticatorDao(this.resolverProvider.get(),
                this.dbProvider.get());
        // A null from the module throws NullPointerException with this message, so the failure
        // shows up when the store is built, not at first use.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
