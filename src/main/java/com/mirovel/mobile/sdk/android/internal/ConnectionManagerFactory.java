/*
 * Dagger factory that assembles a SessionManager from a client credentials store, a registration
 * result, a cipher facade and a Defaults2. The providers are kept at create() and queried only in
 * get(), so every get() resolves all four again and returns a new SessionManager.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionManagerFactory implements Factory {
  private final Provider<ClientCredentialsStore> clientCredentialsStoreProvider;
  private final Provider<RegistrationResult> registrationResultProvider;
  private final Provider<CipherFacade> cipherFacadeProvider;
  private final Provider<Defaults2> defaultsProvider;

  private ConnectionManagerFactory(Provider<ClientCredentialsStore> clientCredentialsStoreProvider, Provider<RegistrationResult> registrationResultProvider,
      Provider<CipherFacade> cipherFacadeProvider, Provider<Defaults2> defaultsProvider) {
    this.clientCredentialsStoreProvider = clientCredentialsStoreProvider;
    this.registrationResultProvider = registrationResultProvider;
    this.cipherFacadeProvider = cipherFacadeProvider;
    this.defaultsProvider = defaultsProvider;
  }

  public static ConnectionManagerFactory create(Provider<ClientCredentialsStore> clientCredentialsStoreProvider, Provider<RegistrationResult> registrationResultProvider,
      Provider<CipherFacade> cipherFacadeProvider, Provider<Defaults2> defaultsProvider) {
    return new ConnectionManagerFactory(clientCredentialsStoreProvider, registrationResultProvider, cipherFacadeProvider, defaultsProvider);
  }

  @Override
  public Object get() {
    // Each provider is called once per get(), left to right. Whether the values are shared
    // instances depends on their own bindings.
    return new SessionManager(this.clientCredentialsStoreProvider.get(), this.registrationResultProvider.get(), this.cipherFacadeProvider.get(),
        this.defaultsProvider.get());
  }
}
