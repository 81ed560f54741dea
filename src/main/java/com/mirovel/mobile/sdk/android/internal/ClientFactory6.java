/*
 * Dagger factory that builds a new UserRegistrar on each get() from six injected providers, each
 * resolved at that moment rather than at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory6 implements Factory
{
  private final Provider<CustomAuthenticatorClient> client;
  private final Provider<EmptyValue> crypto;
  private final Provider<SessionStore> repository;
  private final Provider<SessionManager> storage;
  private final Provider<OAuthErrorMapper> tokenStore;
  private final Provider<BasicAuthHeaderBuilder> validator;
  
  /**
   * Parameter order differs from field declaration order; create and get() both use client,
   * repository, validator, storage, tokenStore, crypto, and get() passes that order on to
   * UserRegistrar.
   */
  private ClientFactory6(Provider<CustomAuthenticatorClient> paramClient, Provider<SessionStore> paramRepository, Provider<BasicAuthHeaderBuilder> paramValidator, Provider<SessionManager> paramStorage, Provider<OAuthErrorMapper> paramTokenStore, Provider<EmptyValue> paramCrypto)
  {
    client = paramClient;
    repository = paramRepository;
    validator = paramValidator;
    storage = paramStorage;
    tokenStore = paramTokenStore;
    crypto = paramCrypto;
  }
  
  public static ClientFactory6 create(Provider<CustomAuthenticatorClient> paramClient, Provider<SessionStore> paramRepository, Provider<BasicAuthHeaderBuilder> paramValidator, Provider<SessionManager> paramStorage, Provider<OAuthErrorMapper> paramTokenStore, Provider<EmptyValue> paramCrypto)
  {
    return new ClientFactory6(paramClient, paramRepository, paramValidator, paramStorage, paramTokenStore, paramCrypto);
  }
  
  @Override
  public final Object get()
  {
    // Provider.get() runs on every call, so whether the collaborators are shared depends on each
    // provider's scope.
    return new UserRegistrar(client.get(), repository.get(), validator.get(), storage.get(), tokenStore.get(), crypto.get());
  }
}
