package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a DeviceRegistrar from five providers. Instances come only from create, because the
 * constructor is private.
 */
public final class AuthenticatorFactory3 implements b_2 {

  private final a_2<ProfileDataSource> tokenProvider;
  private final a_2<DeviceRegistrationChain> sessionProvider;
  private final a_2<OAuthTokenManager> configProvider;
  private final a_2<SessionManager> clientProvider;
  private final a_2<EmptyResult> storageProvider;

  private AuthenticatorFactory3(
          a_2<ProfileDataSource> tokenProvider,
          a_2<DeviceRegistrationChain> sessionProvider,
          a_2<OAuthTokenManager> configProvider,
          a_2<SessionManager> clientProvider,
          a_2<EmptyResult> storageProvider) {
    this.tokenProvider = tokenProvider;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Every call makes a new DeviceRegistrar. Argument position, not field name, decides which
   * dependency fills each constructor slot.
   */
  @Override
  public final Object get() {
    return new DeviceRegistrar(this.tokenProvider.get(), this.sessionProvider.get(), this.configProvider.get(), this.clientProvider.get(), this.storageProvider.get());
  }

  public static AuthenticatorFactory3 create(
          a_2<ProfileDataSource> tokenProvider,
          a_2<DeviceRegistrationChain> sessionProvider,
          a_2<OAuthTokenManager> configProvider,
          a_2<SessionManager> clientProvider,
          a_2<EmptyResult> storageProvider) {
    return new AuthenticatorFactory3(tokenProvider, sessionProvider, configProvider, clientProvider, storageProvider);
  }
}
