/*
 * Dagger factory that builds a new ClientCredentialsStore on each get from the wrapper its
 * provider returns. Every store made here has its own in-memory credential cache.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientCredentialsStoreProvider implements Factory {
  private final Provider<SharedPreferencesWrapper> storeProvider;

  private ClientCredentialsStoreProvider(Provider<SharedPreferencesWrapper> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static ClientCredentialsStoreProvider create(Provider<SharedPreferencesWrapper> storeProvider) {
    return new ClientCredentialsStoreProvider(storeProvider);
  }

  @Override
  public final Object get() {
    return new ClientCredentialsStore(storeProvider.get());
  }
}
