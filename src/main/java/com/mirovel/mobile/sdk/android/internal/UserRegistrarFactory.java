package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get() call builds a new instance from six providers; nothing is cached between calls.
 */
public final class UserRegistrarFactory implements b_2 {
  private final a_2<CustomAuthenticatorClient> clientProvider;
  private final a_2<SessionStore> keyStoreProvider;
  private final a_2<BasicAuthHeaderBuilder> converterProvider;
  private final a_2<SessionManager> dataSourceProvider;
  private final a_2<OAuthErrorMapper> errorMapperProvider;
  private final a_2<EmptyValue> sessionStoreProvider;

  private UserRegistrarFactory(a_2<CustomAuthenticatorClient> clientProvider,
      a_2<SessionStore> keyStoreProvider,
      a_2<BasicAuthHeaderBuilder> converterProvider,
      a_2<SessionManager> dataSourceProvider,
      a_2<OAuthErrorMapper> errorMapperProvider,
      a_2<EmptyValue> sessionStoreProvider) {
    this.clientProvider = clientProvider;
    this.keyStoreProvider = keyStoreProvider;
    this.converterProvider = converterProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * The only way to build this factory, since the constructor is private; the provider order must
   * match the constructor parameters.
   */
  public static UserRegistrarFactory create(a_2<CustomAuthenticatorClient> clientProvider,
      a_2<SessionStore> keyStoreProvider,
      a_2<BasicAuthHeaderBuilder> converterProvider,
      a_2<SessionManager> dataSourceProvider,
      a_2<OAuthErrorMapper> errorMapperProvider,
      a_2<EmptyValue> sessionStoreProvider) {
    return new UserRegistrarFactory(clientProvider, keyStoreProvider, converterProvider, dataSourceProvider,
      errorMapperProvider, sessionStoreProvider);
  }

  @Override
  public Object get() {
    // Every provider is queried on each call, so each instance gets whatever the providers return
    // at that moment.
    return new DeregistrationService(clientProvider.get(), keyStoreProvider.get(), converterProvider.get(),
      dataSourceProvider.get(), errorMapperProvider.get(), sessionStoreProvider.get());
  }
}
