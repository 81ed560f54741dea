/*
 * Dagger factory that obtains an AuthMethodProvider from StorageModule.provideUserProfileDataStore
 * on each get, using a ContentResolver and DatabaseUris resolved from their providers at that
 * time.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;

import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseUris;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqlStorageFactory implements Factory {
  private final StorageModule module;
  private final Provider<ContentResolver> contentResolverProvider;
  private final Provider<DatabaseUris> storageProvider;

  private SqlStorageFactory(StorageModule module, Provider<ContentResolver> contentResolverProvider,
      Provider<DatabaseUris> storageProvider) {
    this.module = module;
    this.contentResolverProvider = contentResolverProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public final Object get() {
    AuthMethodProvider provider = this.module.provideUserProfileDataStore(this.contentResolverProvider.get(), this.storageProvider.get());
    // A null result from the module fails here with Dagger's NullPointerException and this
    // message, instead of reaching the injection site.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  /**
   * Static creator; the module and providers are stored, not called.
   */
  public static SqlStorageFactory create(StorageModule module,
      Provider<ContentResolver> contentResolverProvider, Provider<DatabaseUris> storageProvider) {
    return new SqlStorageFactory(module, contentResolverProvider, storageProvider);
  }
}
