package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Providers are held unresolved. Nothing is requested from them until get().
 */
public final class ProfileServiceFactory implements b_2 {
  private final a_2<AuthenticatorRegistry> profileProvider;
  private final a_2<SessionStore> sessionProvider;
  private final a_2<AuthenticationFinisher> keyProvider;
  private final a_2<AuthenticatorStore> tokenProvider;
  private final a_2<ErrorMapper4> policyProvider;
  private final a_2<ErrorRecovery> deviceProvider;
  private final a_2<DependencyRegistry> cryptoProvider;
  private final a_2<EmptyValue> storageProvider;

  private ProfileServiceFactory(
      a_2<AuthenticatorRegistry> profileProvider,
      a_2<SessionStore> sessionProvider,
      a_2<AuthenticationFinisher> keyProvider,
      a_2<AuthenticatorStore> tokenProvider,
      a_2<ErrorMapper4> policyProvider,
      a_2<ErrorRecovery> deviceProvider,
      a_2<DependencyRegistry> cryptoProvider,
      a_2<EmptyValue> storageProvider) {
    this.profileProvider = profileProvider;
    this.sessionProvider = sessionProvider;
    this.keyProvider = keyProvider;
    this.tokenProvider = tokenProvider;
    this.policyProvider = policyProvider;
    this.deviceProvider = deviceProvider;
    this.cryptoProvider = cryptoProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * The only way to build an instance, because the constructor is private.
   */
  public static ProfileServiceFactory create(
      a_2<AuthenticatorRegistry> profileProvider,
      a_2<SessionStore> sessionProvider,
      a_2<AuthenticationFinisher> keyProvider,
      a_2<AuthenticatorStore> tokenProvider,
      a_2<ErrorMapper4> policyProvider,
      a_2<ErrorRecovery> deviceProvider,
      a_2<DependencyRegistry> cryptoProvider,
      a_2<EmptyValue> storageProvider) {
    return new ProfileServiceFactory(
        profileProvider,
        sessionProvider,
        keyProvider,
        tokenProvider,
        policyProvider,
        deviceProvider,
        cryptoProvider,
        storageProvider);
  }

  /**
   * Each call resolves all eight providers and builds a new AuthenticationHandler. The arguments
   * are passed in the order of its constructor, which the provider types must line up with.
   */
  @Override
  public final Object get() {
    return new AuthenticationHandler(
        profileProvider.get(),
        sessionProvider.get(),
        keyProvider.get(),
        tokenProvider.get(),
        policyProvider.get(),
        deviceProvider.get(),
        cryptoProvider.get(),
        storageProvider.get());
  }
}
