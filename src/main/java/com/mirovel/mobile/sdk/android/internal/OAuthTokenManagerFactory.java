/*
 * Dagger factory whose get() builds a new SdkVersionStore from the EncryptedPreferencesFactory and
 * JsonMapper providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthTokenManagerFactory implements Factory {
  private final Provider<EncryptedPreferencesFactory> sessionProvider;
  private final Provider<JsonMapper> preferencesProvider;

  private OAuthTokenManagerFactory(final Provider<EncryptedPreferencesFactory> sessionProvider, final Provider<JsonMapper> preferencesProvider) {
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static OAuthTokenManagerFactory create(final Provider<EncryptedPreferencesFactory> sessionProvider, final Provider<JsonMapper> preferencesProvider) {
    return new OAuthTokenManagerFactory(sessionProvider, preferencesProvider);
  }

  @Override
  public final Object get() {
    // Both providers are resolved on every call, and each new store opens the version preferences
    // again.
    return new SdkVersionStore(sessionProvider.get(), preferencesProvider.get());
  }
}
