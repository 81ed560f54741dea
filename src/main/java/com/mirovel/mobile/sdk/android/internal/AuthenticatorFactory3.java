/*
 * Dagger factory that builds a new DeviceRegistrar each time get is called, taking one value from
 * each of five providers. Because the constructor is private, instances are made only through the
 * static create method, which just stores the providers. Nothing is resolved until get runs, and
 * each call asks every provider again. Whether the dependencies are shared therefore depends on
 * how each provider is bound.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorFactory3 implements Factory {

  private final Provider<ProfileDataSource> tokenProvider;
  private final Provider<DeviceRegistrationChain> sessionProvider;
  private final Provider<OAuthTokenManager> configProvider;
  private final Provider<SessionManager> clientProvider;
  private final Provider<EmptyResult> storageProvider;

  private AuthenticatorFactory3(
          Provider<ProfileDataSource> tokenProvider,
          Provider<DeviceRegistrationChain> sessionProvider,
          Provider<OAuthTokenManager> configProvider,
          Provider<SessionManager> clientProvider,
          Provider<EmptyResult> storageProvider) {
    this.tokenProvider = tokenProvider;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public final Object get() {
    // The argument order must match the DeviceRegistrar constructor: ProfileDataSource,
    // DeviceRegistrationChain, OAuthTokenManager, SessionManager, then EmptyResult. The field
    // names do not describe these types.
    return new DeviceRegistrar(this.tokenProvider.get(), this.sessionProvider.get(), this.configProvider.get(), this.clientProvider.get(), this.storageProvider.get());
  }

  public static AuthenticatorFactory3 create(
          Provider<ProfileDataSource> tokenProvider,
          Provider<DeviceRegistrationChain> sessionProvider,
          Provider<OAuthTokenManager> configProvider,
          Provider<SessionManager> clientProvider,
          Provider<EmptyResult> storageProvider) {
    return new AuthenticatorFactory3(tokenProvider, sessionProvider, configProvider, clientProvider, storageProvider);
  }
}
