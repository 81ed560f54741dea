/*
 * Dagger factory that delegates to one StorageModule instance for a SharedPreferencesWrapper. Each
 * get fetches an EncryptedPreferencesFactory and a JsonMapper from their providers at that moment
 * and passes them to the module. It then checks the result for null before returning it as an
 * untyped Object.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds preferences through StorageModule.providePayloadEncryptionPrefs.
 */
public final class StorageProvider implements Factory {
  /**
   * Module held for the factory's lifetime; every get calls into this same instance.
   */
  private final StorageModule module;
  private final Provider<EncryptedPreferencesFactory> contextProvider;
  private final Provider<JsonMapper> dbProvider;

  private StorageProvider(StorageModule module, Provider<EncryptedPreferencesFactory> contextProvider,
      Provider<JsonMapper> dbProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dbProvider = dbProvider;
  }

  public static StorageProvider create(StorageModule module,
      Provider<EncryptedPreferencesFactory> contextProvider,
      Provider<JsonMapper> dbProvider) {
    return new StorageProvider(module, contextProvider, dbProvider);
  }

  @Override
  public final Object get() {
    // StorageProviderFactory takes the same inputs but calls provideProfilesPrefs; keep the two
    // module methods distinct.
    SharedPreferencesWrapper instance =
        module.providePayloadEncryptionPrefs(contextProvider.get(), dbProvider.get());
    // Throws NullPointerException with this message if the module returns null, so a missing
    // wrapper fails when it is built.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
