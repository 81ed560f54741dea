/*
 * Dagger factory that makes a new SaltStore on each get. It fetches the
 * EncryptedPreferencesFactory and the JsonMapper from their providers at that moment, so stores
 * made by separate calls each hold their own SharedPreferencesWrapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaltStoreProvider implements Factory {

  private final Provider<EncryptedPreferencesFactory> contextProvider;

  private final Provider<JsonMapper> dbProvider;

  private SaltStoreProvider(
      Provider<EncryptedPreferencesFactory> contextProvider,
      Provider<JsonMapper> dbProvider) {

    this.contextProvider = contextProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public final Object get() {
    // Each new SaltStore opens the "mirovelDbSalt" preferences again through the factory.
    return new SaltStore(contextProvider.get(), dbProvider.get());
  }

  /**
   * Static entry point; the constructor is private, so instances are created only through this
   * method.
   */
  public static SaltStoreProvider create(
      Provider<EncryptedPreferencesFactory> context,
      Provider<JsonMapper> db) {

    return new SaltStoreProvider(context, db);
  }
}
