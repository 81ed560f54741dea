/*
 * Gives the injection graph a SharedPreferencesWrapper for client credentials by passing an
 * EncryptedPreferencesFactory and a JsonMapper, both fetched from their providers, to
 * StorageModule, which opens encrypted preferences under a fixed name and wraps them together with
 * the mapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the client credentials wrapper. Each get() calls
 * provideClientCredentialsPrefs, which opens the "mirovelClientCredentials" preferences.
 */
public final class ClientCredentialsFactory implements Factory<SharedPreferencesWrapper> {
  private final StorageModule storageModule;

  private final Provider<EncryptedPreferencesFactory> encryptedPreferencesFactoryProvider;

  private final Provider<JsonMapper> jsonMapperProvider;

  private ClientCredentialsFactory(StorageModule storageModule,
      Provider<EncryptedPreferencesFactory> encryptedPreferencesFactoryProvider,
      Provider<JsonMapper> jsonMapperProvider) {
    this.storageModule = storageModule;
    this.encryptedPreferencesFactoryProvider = encryptedPreferencesFactoryProvider;
    this.jsonMapperProvider = jsonMapperProvider;
  }

  @Override
  public SharedPreferencesWrapper get() {
    // A new wrapper object is made on each call, but every one of them opens the same preferences
    // name.
    SharedPreferencesWrapper sharedPreferencesWrapper = storageModule.provideClientCredentialsPrefs(encryptedPreferencesFactoryProvider.get(), jsonMapperProvider.get());
    // A null wrapper from the module trips this check with a NullPointerException carrying the
    // given message.
    Preconditions.checkNotNull(sharedPreferencesWrapper, "Cannot return null from a non-@Nullable @Provides method");
    return sharedPreferencesWrapper;
  }

  /**
   * Static entry point for the graph; the module and providers are only stored here and are not
   * used until get() runs.
   */
  public static ClientCredentialsFactory create(StorageModule storageModule,
      Provider<EncryptedPreferencesFactory> encryptedPreferencesFactoryProvider,
      Provider<JsonMapper> jsonMapperProvider) {
    return new ClientCredentialsFactory(storageModule, encryptedPreferencesFactoryProvider, jsonMapperProvider);
  }
}
