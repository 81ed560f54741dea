package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds ClientCredentialsStore instances.
 */
public final class ClientCredentialsStoreProvider implements b_2 {
  private final a_2<SharedPreferencesWrapper> storeProvider;

  private ClientCredentialsStoreProvider(a_2<SharedPreferencesWrapper> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static ClientCredentialsStoreProvider create(a_2<SharedPreferencesWrapper> storeProvider) {
    return new ClientCredentialsStoreProvider(storeProvider);
  }

  @Override
  public final Object get() {
    // Each new store starts with an empty cache, so instances never share cached credentials.
    return new ClientCredentialsStore(storeProvider.get());
  }
}
