package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new UserRegistrar on every get(), asking each provider again.
 */
public final class ClientFactory6 implements b_2
{
  private final a_2<CustomAuthenticatorClient> client;
  private final a_2<EmptyValue> crypto;
  private final a_2<SessionStore> repository;
  private final a_2<SessionManager> storage;
  private final a_2<OAuthErrorMapper> tokenStore;
  private final a_2<BasicAuthHeaderBuilder> validator;
  
  /**
   * Field names such as crypto or tokenStore do not describe their types, so rely on the type
   * parameters.
   */
  private ClientFactory6(a_2<CustomAuthenticatorClient> paramClient, a_2<SessionStore> paramRepository, a_2<BasicAuthHeaderBuilder> paramValidator, a_2<SessionManager> paramStorage, a_2<OAuthErrorMapper> paramTokenStore, a_2<EmptyValue> paramCrypto)
  {
    client = paramClient;
    repository = paramRepository;
    validator = paramValidator;
    storage = paramStorage;
    tokenStore = paramTokenStore;
    crypto = paramCrypto;
  }
  
  public static ClientFactory6 create(a_2<CustomAuthenticatorClient> paramClient, a_2<SessionStore> paramRepository, a_2<BasicAuthHeaderBuilder> paramValidator, a_2<SessionManager> paramStorage, a_2<OAuthErrorMapper> paramTokenStore, a_2<EmptyValue> paramCrypto)
  {
    return new ClientFactory6(paramClient, paramRepository, paramValidator, paramStorage, paramTokenStore, paramCrypto);
  }
  
  @Override
  public final Object get()
  {
    // The order matches UserRegistrar's constructor: CustomAuthenticatorClient, SessionStore,
    // BasicAuthHeaderBuilder, SessionManager, OAuthErrorMapper, EmptyValue.
    return new UserRegistrar(client.get(), repository.get(), validator.get(), storage.get(), tokenStore.get(), crypto.get());
  }
}
