/*
 * Dagger factory that builds an SslPinningConfig from six injected dependencies each time get is
 * called. Instances come only from create, which keeps the seven providers unresolved. get then
 * resolves them in field order, including eventTracker, whose value is dropped.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkComponentFactory3 implements Factory {

  private final Provider<Context> context;
  private final Provider<MirovelClientConfigModel> keyStore;
  private final Provider<ZipArchiveReader> preferences;
  private final Provider<KeyManagerProvider> deviceRegistry;
  private final Provider<KeyStoreWrapper> sessionStorage;
  private final Provider<ChainTrustManagerFactory> networkClient;
  private final Provider<Defaults> eventTracker;

  private SdkComponentFactory3(
      final Provider<Context> context,
      final Provider<MirovelClientConfigModel> keyStore,
      final Provider<ZipArchiveReader> preferences,
      final Provider<KeyManagerProvider> deviceRegistry,
      final Provider<KeyStoreWrapper> sessionStorage,
      final Provider<ChainTrustManagerFactory> networkClient,
      final Provider<Defaults> eventTracker) {
    this.context = context;
    this.keyStore = keyStore;
    this.preferences = preferences;
    this.deviceRegistry = deviceRegistry;
    this.sessionStorage = sessionStorage;
    this.networkClient = networkClient;
    this.eventTracker = eventTracker;
  }

  /**
   * Wraps the providers without calling them, so no dependency is created until get runs.
   */
  public static SdkComponentFactory3 create(
      Provider<Context> context,
      Provider<MirovelClientConfigModel> keyStore,
      Provider<ZipArchiveReader> preferences,
      Provider<KeyManagerProvider> deviceRegistry,
      Provider<KeyStoreWrapper> sessionStorage,
      Provider<ChainTrustManagerFactory> networkClient,
      Provider<Defaults> eventTracker) {
    return new SdkComponentFactory3(
        context,
        keyStore,
        preferences,
        deviceRegistry,
        sessionStorage,
        networkClient,
        eventTracker);
  }

  @Override
  public final Object get() {
    // Providers are resolved once per get call. A provider that is not scoped therefore yields new
    // objects for every SslPinningConfig built.
    final Context contextInstance = this.context.get();
    final MirovelClientConfigModel keyStoreInstance = this.keyStore.get();
    final ZipArchiveReader preferencesInstance = this.preferences.get();
    final KeyManagerProvider deviceRegistryInstance = this.deviceRegistry.get();
    final KeyStoreWrapper sessionStorageInstance = this.sessionStorage.get();
    final ChainTrustManagerFactory networkClientInstance = this.networkClient.get();
    // Resolved from its provider but not passed to the instance.
    this.eventTracker.get();
    // Arguments follow field order: keyStore supplies the MirovelClientConfigModel, preferences
    // the ZipArchiveReader, deviceRegistry the KeyManagerProvider, and so on.
    return new SslPinningConfig(
        contextInstance,
        keyStoreInstance,
        preferencesInstance,
        deviceRegistryInstance,
        sessionStorageInstance,
        networkClientInstance);
  }
}
