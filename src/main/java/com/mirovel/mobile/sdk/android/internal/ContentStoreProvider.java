package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;

import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseUris;

import d.c.b_2;
import d.c.d_2;

import f.a.a_2;

/**
 * Builds ConfigProvider2 through StorageModule.createConfigProvider.
 */
public final class ContentStoreProvider implements b_2 {
  private final StorageModule module;
  private final a_2<ContentResolver> resolverProvider;
  private final a_2<DatabaseUris> dbProvider;

  private ContentStoreProvider(StorageModule module, a_2<ContentResolver> resolverProvider,
      a_2<DatabaseUris> dbProvider) {
    this.module = module;
    this.resolverProvider = resolverProvider;
    this.dbProvider = dbProvider;
  }

  public static ContentStoreProvider create(StorageModule module,
      a_2<ContentResolver> resolverProvider,
      a_2<DatabaseUris> dbProvider) {
    return new ContentStoreProvider(module, resolverProvider, dbProvider);
  }

  @Override
  public final Object get() {
    // ContentStorageProvider passes the same ContentResolver and DatabaseUris inputs but uses
    // createAuthenticatorStore.
    ConfigProvider2 instance =
        module.createConfigProvider(resolverProvider.get(), dbProvider.get());
    d_2.c(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
