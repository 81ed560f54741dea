package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new AuthenticatorRegistrar on every get(). No instance is cached.
 */
public final class ProviderFactory9 implements b_2
{
  private final a_2<AuthenticatorRegistry> cache;
  private final a_2<FingerprintAuthenticationHandler> client;
  private final a_2<ExceptionMapper> config;
  private final a_2<SessionStore> repository;
  private final a_2<AuthenticatorDeregistrar> storage;
  
  /**
   * The field names do not match their types, so go by the type parameters.
   */
  private ProviderFactory9(a_2<SessionStore> paramRepository, a_2<AuthenticatorRegistry> paramCache, a_2<FingerprintAuthenticationHandler> paramClient, a_2<AuthenticatorDeregistrar> paramStorage, a_2<ExceptionMapper> paramConfig)
  {
    repository = paramRepository;
    cache = paramCache;
    client = paramClient;
    storage = paramStorage;
    config = paramConfig;
  }
  
  public static ProviderFactory9 create(a_2<SessionStore> paramRepository, a_2<AuthenticatorRegistry> paramCache, a_2<FingerprintAuthenticationHandler> paramClient, a_2<AuthenticatorDeregistrar> paramStorage, a_2<ExceptionMapper> paramConfig)
  {
    return new ProviderFactory9(paramRepository, paramCache, paramClient, paramStorage, paramConfig);
  }
  
  @Override
  public final Object get()
  {
    // The order must follow the AuthenticatorRegistrar constructor: SessionStore,
    // AuthenticatorRegistry, FingerprintAuthenticationHandler, AuthenticatorDeregistrar,
    // ExceptionMapper.
    return new AuthenticatorRegistrar(repository.get(), cache.get(), client.get(), storage.get(), config.get());
  }
}
