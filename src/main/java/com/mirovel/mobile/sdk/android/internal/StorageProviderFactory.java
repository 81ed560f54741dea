package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;
import d.c.d_2;

import f.a.a_2;

/**
 * Builds preferences through StorageModule.createPreferences.
 */
public final class StorageProviderFactory implements b_2 {
  private final StorageModule module;
  private final a_2<EncryptedPreferencesFactory> contextProvider;
  private final a_2<JsonMapper> dbProvider;

  private StorageProviderFactory(StorageModule module, a_2<EncryptedPreferencesFactory> contextProvider,
      a_2<JsonMapper> dbProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dbProvider = dbProvider;
  }

  public static StorageProviderFactory create(StorageModule module,
      a_2<EncryptedPreferencesFactory> contextProvider,
      a_2<JsonMapper> dbProvider) {
    return new StorageProviderFactory(module, contextProvider, dbProvider);
  }

  @Override
  public final Object get() {
    // StorageProvider takes the same inputs but calls createPreferencesWrapper; keep the two
    // module methods distinct.
    SharedPreferencesWrapper instance =
        module.createPreferences(contextProvider.get(), dbProvider.get());
    d_2.c(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
