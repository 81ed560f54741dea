/*
 * Dagger factory that assembles a DeviceRegistrar2 from four providers. On every get it asks each
 * provider for a value and passes the values to the constructor, so this class keeps no instance
 * between calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheFactory implements Factory {
  private final Provider<MirovelClientConfigModel> clientConfigProvider;
  private final Provider<DcrRequestExecutor> dcrRequestExecutorProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<AndroidIdSource> androidIdSourceProvider;

  private CacheFactory(Provider<MirovelClientConfigModel> clientConfigProvider,
      Provider<DcrRequestExecutor> dcrRequestExecutorProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<AndroidIdSource> androidIdSourceProvider) {
    this.clientConfigProvider = clientConfigProvider;
    this.dcrRequestExecutorProvider = dcrRequestExecutorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.androidIdSourceProvider = androidIdSourceProvider;
  }

  @Override
  public final Object get() {
    // The order config, executor, session manager, Android ID source must match the
    // DeviceRegistrar2 constructor. Whether a value is shared or fresh is up to its provider.
    return new DeviceRegistrar2(this.clientConfigProvider.get(), this.dcrRequestExecutorProvider.get(), this.sessionManagerProvider.get(), this.androidIdSourceProvider.get());
  }

  /**
   * The only way to build the factory, since the constructor is private. The providers are stored
   * here, not called yet.
   */
  public static CacheFactory create(Provider<MirovelClientConfigModel> clientConfigProvider,
      Provider<DcrRequestExecutor> dcrRequestExecutorProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AndroidIdSource> androidIdSourceProvider) {
    return new CacheFactory(clientConfigProvider, dcrRequestExecutorProvider, sessionManagerProvider, androidIdSourceProvider);
  }
}
