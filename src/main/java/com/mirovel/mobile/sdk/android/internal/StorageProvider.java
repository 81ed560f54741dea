package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;
import d.c.d_2;

import f.a.a_2;

/**
 * Builds preferences through StorageModule.createPreferencesWrapper.
 */
public final class StorageProvider implements b_2 {
  private final StorageModule module;
  private final a_2<EncryptedPreferencesFactory> contextProvider;
  private final a_2<JsonMapper> dbProvider;

  private StorageProvider(StorageModule module, a_2<EncryptedPreferencesFactory> contextProvider,
      a_2<JsonMapper> dbProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dbProvider = dbProvider;
  }

  public static StorageProvider create(StorageModule module,
      a_2<EncryptedPreferencesFactory> contextProvider,
      a_2<JsonMapper> dbProvider) {
    return new StorageProvider(module, contextProvider, dbProvider);
  }

  @Override
  public final Object get() {
    // StorageProviderFactory takes the same inputs but calls createPreferences; keep the two
    // module methods distinct.
    SharedPreferencesWrapper instance =
        module.createPreferencesWrapper(contextProvider.get(), dbProvider.get());
    d_2.c(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
