/*
 * Dagger factory for HandshakeClient. Each get call resolves all six providers and passes their
 * values, in a fixed order, to a new HandshakeClient. The factory caches nothing, so sharing
 * depends on how the providers are scoped.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileAuthClientFactory2 implements Factory {
  private final Provider<MirovelClientConfigModel> configProvider;

  private final Provider<ZipArchiveReader> sessionProvider;

  private final Provider<JsonMapper> httpProvider;

  private final Provider<ReseedingRandom> tokenProvider;

  private final Provider<UserProfileHolder> stateProvider;

  private final Provider<StorageFactory> redirectProvider;

  /**
   * Private; create is the only way to build one, and it takes the providers in the constructor's
   * order.
   */
  private MobileAuthClientFactory2(Provider<MirovelClientConfigModel> configProvider,
      Provider<ZipArchiveReader> sessionProvider, Provider<JsonMapper> httpProvider,
      Provider<ReseedingRandom> tokenProvider, Provider<UserProfileHolder> stateProvider,
      Provider<StorageFactory> redirectProvider) {
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.httpProvider = httpProvider;
    this.tokenProvider = tokenProvider;
    this.stateProvider = stateProvider;
    this.redirectProvider = redirectProvider;
  }

  public static MobileAuthClientFactory2 create(
      Provider<MirovelClientConfigModel> configProvider, Provider<ZipArchiveReader> sessionProvider,
      Provider<JsonMapper> httpProvider, Provider<ReseedingRandom> tokenProvider,
      Provider<UserProfileHolder> stateProvider, Provider<StorageFactory> redirectProvider) {
    return new MobileAuthClientFactory2(
        configProvider, sessionProvider, httpProvider, tokenProvider, stateProvider, redirectProvider);
  }

  @Override
  public final Object get() {
    // Argument order must follow the HandshakeClient constructor: MirovelClientConfigModel,
    // ZipArchiveReader, JsonMapper, ReseedingRandom, UserProfileHolder, StorageFactory.
    HandshakeClient c =
        new HandshakeClient(
            configProvider.get(),
            sessionProvider.get(),
            httpProvider.get(),
            tokenProvider.get(),
            stateProvider.get(),
            redirectProvider.get());
    return c;
  }
}
