/*
 * Dagger factory producing a new StoreFactory2 on each get from a JsonMapper, a KeyStoreWrapper, a
 * ByteStringCodec, a Defaults2, an ExpiringCache and an EncryptedPreferencesFactory. Each provider
 * is queried when get runs, not when create builds the factory, so any sharing of instances is
 * decided by the providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory4 implements Factory {
  private final Provider<JsonMapper> jsonMapperProvider;
  private final Provider<KeyStoreWrapper> keyStoreProvider;
  private final Provider<ByteStringCodec> codecProvider;
  private final Provider<Defaults2> defaultsProvider;
  private final Provider<ExpiringCache> cacheProvider;
  private final Provider<EncryptedPreferencesFactory> preferencesProvider;

  private ProviderFactory4(Provider<JsonMapper> jsonMapperProvider, Provider<KeyStoreWrapper> keyStoreProvider,
      Provider<ByteStringCodec> codecProvider, Provider<Defaults2> defaultsProvider,
      Provider<ExpiringCache> cacheProvider, Provider<EncryptedPreferencesFactory> preferencesProvider) {
    this.jsonMapperProvider = jsonMapperProvider;
    this.keyStoreProvider = keyStoreProvider;
    this.codecProvider = codecProvider;
    this.defaultsProvider = defaultsProvider;
    this.cacheProvider = cacheProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final Object get() {
    // Calls the six providers in field order and passes their values positionally to the
    // StoreFactory2 constructor, whose parameter order this must match.
    return new StoreFactory2(this.jsonMapperProvider.get(), this.keyStoreProvider.get(), this.codecProvider.get(), this.defaultsProvider.get(), this.cacheProvider.get(), this.preferencesProvider.get());
  }

  /**
   * The only entry point, since the constructor is private; it holds the providers without calling
   * them.
   */
  public static ProviderFactory4 create(Provider<JsonMapper> jsonMapperProvider,
      Provider<KeyStoreWrapper> keyStoreProvider, Provider<ByteStringCodec> codecProvider,
      Provider<Defaults2> defaultsProvider, Provider<ExpiringCache> cacheProvider,
      Provider<EncryptedPreferencesFactory> preferencesProvider) {
    return new ProviderFactory4(jsonMapperProvider, keyStoreProvider, codecProvider, defaultsProvider, cacheProvider, preferencesProvider);
  }
}
