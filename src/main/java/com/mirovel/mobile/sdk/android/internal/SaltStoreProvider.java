package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds SaltStore instances.
 */
public final class SaltStoreProvider implements b_2 {

  private final a_2<EncryptedPreferencesFactory> contextProvider;

  private final a_2<JsonMapper> dbProvider;

  private SaltStoreProvider(
      a_2<EncryptedPreferencesFactory> contextProvider,
      a_2<JsonMapper> dbProvider) {

    this.contextProvider = contextProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public final Object get() {
    // Each new SaltStore opens the "mirovelDbSalt" preferences again through the factory.
    return new SaltStore(contextProvider.get(), dbProvider.get());
  }

  public static SaltStoreProvider create(
      a_2<EncryptedPreferencesFactory> context,
      a_2<JsonMapper> db) {

    return new SaltStoreProvider(context, db);
  }
}
