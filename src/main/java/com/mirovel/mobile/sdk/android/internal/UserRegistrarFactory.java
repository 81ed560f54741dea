/*
 * Dagger factory that holds six providers; each get asks every provider once and builds a new
 * DeregistrationService from the results.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRegistrarFactory implements Factory {
  /**
   * The providers are stored in the same order that get passes their values to the
   * DeregistrationService constructor.
   */
  private final Provider<CustomAuthenticatorClient> clientProvider;
  private final Provider<SessionStore> keyStoreProvider;
  private final Provider<BasicAuthHeaderBuilder> converterProvider;
  private final Provider<SessionManager> dataSourceProvider;
  private final Provider<OAuthErrorMapper> errorMapperProvider;
  private final Provider<EmptyValue> sessionStoreProvider;

  private UserRegistrarFactory(Provider<CustomAuthenticatorClient> clientProvider,
      Provider<SessionStore> keyStoreProvider,
      Provider<BasicAuthHeaderBuilder> converterProvider,
      Provider<SessionManager> dataSourceProvider,
      Provider<OAuthErrorMapper> errorMapperProvider,
      Provider<EmptyValue> sessionStoreProvider) {
    this.clientProvider = clientProvider;
    this.keyStoreProvider = keyStoreProvider;
    this.converterProvider = converterProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * The constructor is private, so this is the only way to build the factory. The providers are
   * stored as given and are not called until get.
   */
  public static UserRegistrarFactory create(Provider<CustomAuthenticatorClient> clientProvider,
      Provider<SessionStore> keyStoreProvider,
      Provider<BasicAuthHeaderBuilder> converterProvider,
      Provider<SessionManager> dataSourceProvider,
      Provider<OAuthErrorMapper> errorMapperProvider,
      Provider<EmptyValue> sessionStoreProvider) {
    return new UserRegistrarFactory(clientProvider, keyStoreProvider, converterProvider, dataSourceProvider,
      errorMapperProvider, sessionStoreProvider);
  }

  @Override
  public Object get() {
    // Arguments pass in the order client, key store, converter, data source, error mapper and
    // session store, the same order in which UserRegistrar's constructor takes its parameters.
    return new DeregistrationService(clientProvider.get(), keyStoreProvider.get(), converterProvider.get(),
      dataSourceProvider.get(), errorMapperProvider.get(), sessionStoreProvider.get());
  }
}
