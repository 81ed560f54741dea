package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.ClientConfig;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new HandshakeClient on every get() call from six providers. No instance is cached here,
 * so each caller receives its own client.
 */
public final class MobileAuthClientFactory2 implements b_2 {
  private final a_2<ClientConfig> configProvider;

  private final a_2<ZipArchiveReader> sessionProvider;

  private final a_2<JsonMapper> httpProvider;

  private final a_2<ReseedingRandom> tokenProvider;

  private final a_2<UserProfileHolder> stateProvider;

  private final a_2<StorageFactory> redirectProvider;

  private MobileAuthClientFactory2(a_2<ClientConfig> configProvider,
      a_2<ZipArchiveReader> sessionProvider, a_2<JsonMapper> httpProvider,
      a_2<ReseedingRandom> tokenProvider, a_2<UserProfileHolder> stateProvider,
      a_2<StorageFactory> redirectProvider) {
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.httpProvider = httpProvider;
    this.tokenProvider = tokenProvider;
    this.stateProvider = stateProvider;
    this.redirectProvider = redirectProvider;
  }

  public static MobileAuthClientFactory2 create(
      a_2<ClientConfig> configProvider, a_2<ZipArchiveReader> sessionProvider,
      a_2<JsonMapper> httpProvider, a_2<ReseedingRandom> tokenProvider,
      a_2<UserProfileHolder> stateProvider, a_2<StorageFactory> redirectProvider) {
    return new MobileAuthClientFactory2(
        configProvider, sessionProvider, httpProvider, tokenProvider, stateProvider, redirectProvider);
  }

  @Override
  public final Object get() {
    // Each provider is read once per call, in the order the HandshakeClient constructor expects:
    // config, session, http, token, state, redirect.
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
