package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import c.c.a.a.a.d.KeyStoreHelper;

import d.c.b_2;

import f.a.a_2;

/**
 * Every get() resolves all seven providers and builds a new SslPinningConfig from six of them.
 */
public final class SdkComponentFactory3 implements b_2 {

  private final a_2<Context> context;
  private final a_2<KeyStoreHelper> keyStore;
  private final a_2<ZipArchiveReader> preferences;
  private final a_2<KeyManagerProvider> deviceRegistry;
  private final a_2<KeyStoreWrapper> sessionStorage;
  private final a_2<ChainTrustManagerFactory> networkClient;
  private final a_2<Defaults> eventTracker;

  private SdkComponentFactory3(
      final a_2<Context> context,
      final a_2<KeyStoreHelper> keyStore,
      final a_2<ZipArchiveReader> preferences,
      final a_2<KeyManagerProvider> deviceRegistry,
      final a_2<KeyStoreWrapper> sessionStorage,
      final a_2<ChainTrustManagerFactory> networkClient,
      final a_2<Defaults> eventTracker) {
    this.context = context;
    this.keyStore = keyStore;
    this.preferences = preferences;
    this.deviceRegistry = deviceRegistry;
    this.sessionStorage = sessionStorage;
    this.networkClient = networkClient;
    this.eventTracker = eventTracker;
  }

  public static SdkComponentFactory3 create(
      a_2<Context> context,
      a_2<KeyStoreHelper> keyStore,
      a_2<ZipArchiveReader> preferences,
      a_2<KeyManagerProvider> deviceRegistry,
      a_2<KeyStoreWrapper> sessionStorage,
      a_2<ChainTrustManagerFactory> networkClient,
      a_2<Defaults> eventTracker) {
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
    // Providers are resolved in field order, so any side effects of their get() calls also happen
    // in that order.
    final Context contextInstance = this.context.get();
    final KeyStoreHelper keyStoreInstance = this.keyStore.get();
    final ZipArchiveReader preferencesInstance = this.preferences.get();
    final KeyManagerProvider deviceRegistryInstance = this.deviceRegistry.get();
    final KeyStoreWrapper sessionStorageInstance = this.sessionStorage.get();
    final ChainTrustManagerFactory networkClientInstance = this.networkClient.get();
    // Resolved from its provider but not passed to the instance.
    this.eventTracker.get();
    // The argument order must match the SslPinningConfig constructor.
    return new SslPinningConfig(
        contextInstance,
        keyStoreInstance,
        preferencesInstance,
        deviceRegistryInstance,
        sessionStorageInstance,
        networkClientInstance);
  }
}
