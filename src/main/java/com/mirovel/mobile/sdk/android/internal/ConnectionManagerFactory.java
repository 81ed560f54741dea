package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class ConnectionManagerFactory implements b_2 {
  private final a_2<ClientCredentialsStore> clientCredentialsStoreProvider;
  private final a_2<RegistrationResult> registrationResultProvider;
  private final a_2<CipherFacade> cipherFacadeProvider;
  private final a_2<Defaults2> defaultsProvider;

  private ConnectionManagerFactory(a_2<ClientCredentialsStore> clientCredentialsStoreProvider, a_2<RegistrationResult> registrationResultProvider,
      a_2<CipherFacade> cipherFacadeProvider, a_2<Defaults2> defaultsProvider) {
    this.clientCredentialsStoreProvider = clientCredentialsStoreProvider;
    this.registrationResultProvider = registrationResultProvider;
    this.cipherFacadeProvider = cipherFacadeProvider;
    this.defaultsProvider = defaultsProvider;
  }

  public static ConnectionManagerFactory create(a_2<ClientCredentialsStore> clientCredentialsStoreProvider, a_2<RegistrationResult> registrationResultProvider,
      a_2<CipherFacade> cipherFacadeProvider, a_2<Defaults2> defaultsProvider) {
    return new ConnectionManagerFactory(clientCredentialsStoreProvider, registrationResultProvider, cipherFacadeProvider, defaultsProvider);
  }

  /**
   * Each call creates a new SessionManager. The argument order must match its constructor:
   * credentials, registration result, cipher, then defaults.
   */
  @Override
  public Object get() {
    return new SessionManager(this.clientCredentialsStoreProvider.get(), this.registrationResultProvider.get(), this.cipherFacadeProvider.get(),
        this.defaultsProvider.get());
  }
}
