/*
 * On each get, pulls a ContentResolver and a DatabaseUris from its two providers and passes them
 * to the StorageModule. It refuses a null result before returning the store as an untyped Object,
 * so a module that yields nothing fails immediately.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;

import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseUris;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ConfigProvider2 through StorageModule.provideUserProfileStore.
 */
public final class ContentStoreProvider implements Factory {
  /**
   * Module held for the factory's lifetime; each get calls into this one instance.
   */
  private final StorageModule module;
  private final Provider<ContentResolver> resolverProvider;
  private final Provider<DatabaseUris> dbProvider;

  private ContentStoreProvider(StorageModule module, Provider<ContentResolver> resolverProvider,
      Provider<DatabaseUris> dbProvider) {
    this.module = module;
    this.resolverProvider = resolverProvider;
    this.dbProvider = dbProvider;
  }

  public static ContentStoreProvider create(StorageModule module,
      Provider<ContentResolver> resolverProvider,
      Provider<DatabaseUris> dbProvider) {
    return new ContentStoreProvider(module, resolverProvider, dbProvider);
  }

  @Override
  public final Object get() {
    // ContentStorageProvider passes the same ContentResolver and DatabaseUris inputs but uses
    // provideProfileAuthenticatorDao.
    ConfigProvider2 instance =
        module.provideUserProfileStore(resolverProvider.get(), dbProvider.get());
    // Throws NullPointerException carrying this message when the module returns null.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
