package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() builds a new SdkVersionStore from the current values of both sources. This class
 * keeps no instance of its own.
 */
public final class OAuthTokenManagerFactory implements b_2 {
  private final a_2<EncryptedPreferencesFactory> sessionProvider;
  private final a_2<JsonMapper> preferencesProvider;

  private OAuthTokenManagerFactory(final a_2<EncryptedPreferencesFactory> sessionProvider, final a_2<JsonMapper> preferencesProvider) {
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static OAuthTokenManagerFactory create(final a_2<EncryptedPreferencesFactory> sessionProvider, final a_2<JsonMapper> preferencesProvider) {
    return new OAuthTokenManagerFactory(sessionProvider, preferencesProvider);
  }

  @Override
  public final Object get() {
    return new SdkVersionStore(sessionProvider.get(), preferencesProvider.get());
  }
}
