/*
 * Dagger factory that builds an AuthenticationHandler from eight injected providers. create only
 * stores the providers and resolves nothing. Each get calls every provider once and passes the
 * results positionally, so every call yields a new handler built from whatever instances those
 * providers return at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileServiceFactory implements Factory {
  private final Provider<AuthenticatorRegistry> profileProvider;
  private final Provider<SessionStore> sessionProvider;
  private final Provider<AuthenticationFinisher> keyProvider;
  private final Provider<AuthenticatorStore> tokenProvider;
  /**
   * Each field's type, not its name, tells what it supplies: this one yields an ErrorMapper4,
   * passed as the fifth constructor argument.
   */
  private final Provider<ErrorMapper4> policyProvider;
  private final Provider<ErrorRecovery> deviceProvider;
  private final Provider<DependencyRegistry> cryptoProvider;
  private final Provider<EmptyValue> storageProvider;

  /**
   * Private, so instances come only through create, which stores the providers without calling any
   * of them.
   */
  private ProfileServiceFactory(
      Provider<AuthenticatorRegistry> profileProvider,
      Provider<SessionStore> sessionProvider,
      Provider<AuthenticationFinisher> keyProvider,
      Provider<AuthenticatorStore> tokenProvider,
      Provider<ErrorMapper4> policyProvider,
      Provider<ErrorRecovery> deviceProvider,
      Provider<DependencyRegistry> cryptoProvider,
      Provider<EmptyValue> storageProvider) {
    this.profileProvider = profileProvider;
    this.sessionProvider = sessionProvider;
    this.keyProvider = keyProvider;
    this.tokenProvider = tokenProvider;
    this.policyProvider = policyProvider;
    this.deviceProvider = deviceProvider;
    this.cryptoProvider = cryptoProvider;
    this.storageProvider = storageProvider;
  }

  public static ProfileServiceFactory create(
      Provider<AuthenticatorRegistry> profileProvider,
      Provider<SessionStore> sessionProvider,
      Provider<AuthenticationFinisher> keyProvider,
      Provider<AuthenticatorStore> tokenProvider,
      Provider<ErrorMapper4> policyProvider,
      Provider<ErrorRecovery> deviceProvider,
      Provider<DependencyRegistry> cryptoProvider,
      Provider<EmptyValue> storageProvider) {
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

  @Override
  public final Object get() {
    // The arguments follow the order of the fields, which is the order of the create and
    // constructor parameter lists. Moving a provider here changes which AuthenticationHandler
    // parameter it fills.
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
