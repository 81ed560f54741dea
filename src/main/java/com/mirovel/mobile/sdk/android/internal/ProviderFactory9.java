/*
 * Dagger factory that builds a new AuthenticatorRegistrar on each get() from five providers
 * resolved at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory9 implements Factory
{
  private final Provider<AuthenticatorRegistry> cache;
  private final Provider<FingerprintAuthenticationHandler> client;
  private final Provider<ExceptionMapper> config;
  private final Provider<SessionStore> repository;
  private final Provider<AuthenticatorDeregistrar> storage;
  
  /**
   * Field names do not follow the injected types; create and get() both use the order repository,
   * cache, client, storage, config, and get() passes it to the AuthenticatorRegistrar constructor.
   */
  private ProviderFactory9(Provider<SessionStore> paramRepository, Provider<AuthenticatorRegistry> paramCache, Provider<FingerprintAuthenticationHandler> paramClient, Provider<AuthenticatorDeregistrar> paramStorage, Provider<ExceptionMapper> paramConfig)
  {
    repository = paramRepository;
    cache = paramCache;
    client = paramClient;
    storage = paramStorage;
    config = paramConfig;
  }
  
  public static ProviderFactory9 create(Provider<SessionStore> paramRepository, Provider<AuthenticatorRegistry> paramCache, Provider<FingerprintAuthenticationHandler> paramClient, Provider<AuthenticatorDeregistrar> paramStorage, Provider<ExceptionMapper> paramConfig)
  {
    return new ProviderFactory9(paramRepository, paramCache, paramClient, paramStorage, paramConfig);
  }
  
  @Override
  public final Object get()
  {
    // Each call resolves every provider again, so whether the collaborators are shared depends on
    // their scopes.
    return new AuthenticatorRegistrar(repository.get(), cache.get(), client.get(), storage.get(), config.get());
  }
}
