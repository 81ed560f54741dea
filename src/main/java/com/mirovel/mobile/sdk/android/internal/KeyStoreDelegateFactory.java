/*
 * Supplies a KeyStoreDelegate to the injection graph by fetching a StoreFactory2 and a
 * SecuritySettingsStorage from their providers and passing them to
 * RefreshTokenFactory.createRefreshToken, which acts here as the module that builds the delegate.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeyStoreDelegateFactory implements Factory<KeyStoreDelegate> {
  private final RefreshTokenFactory refreshTokenFactory;

  private final Provider<StoreFactory2> storeFactoryProvider;

  private final Provider<SecuritySettingsStorage> securitySettingsStorageProvider;

  private KeyStoreDelegateFactory(RefreshTokenFactory refreshTokenFactory,
      Provider<StoreFactory2> storeFactoryProvider,
      Provider<SecuritySettingsStorage> securitySettingsStorageProvider) {
    this.refreshTokenFactory = refreshTokenFactory;
    this.storeFactoryProvider = storeFactoryProvider;
    this.securitySettingsStorageProvider = securitySettingsStorageProvider;
  }

  @Override
  public KeyStoreDelegate get() {
    // Both providers are read on each call, so nothing is built until the graph first asks for a
    // delegate.
    KeyStoreDelegate keyStoreDelegate = refreshTokenFactory.createRefreshToken(storeFactoryProvider.get(), securitySettingsStorageProvider.get());
    // A null delegate from the module stops here with a NullPointerException rather than
    // propagating to the caller.
    Preconditions.checkNotNull(keyStoreDelegate, "Cannot return null from a non-@Nullable @Provides method");
    return keyStoreDelegate;
  }

  public static KeyStoreDelegateFactory create(RefreshTokenFactory refreshTokenFactory,
      Provider<StoreFactory2> storeFactoryProvider,
      Provider<SecuritySettingsStorage> securitySettingsStorageProvider) {
    return new KeyStoreDelegateFactory(refreshTokenFactory, storeFactoryProvider, securitySettingsStorageProvider);
  }
}
