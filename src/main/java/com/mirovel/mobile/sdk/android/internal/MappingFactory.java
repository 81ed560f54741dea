package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that wraps the registry from its provider in a new ClaimsResolver on every get.
 * Its private constructor makes create the only entry point.
 */
public final class MappingFactory implements Factory {

  private final Provider<AuthenticatorRegistry> provider;

  private MappingFactory(Provider<AuthenticatorRegistry> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new ClaimsResolver(provider.get());
  }

  public static MappingFactory create(Provider<AuthenticatorRegistry> provider) {
    return new MappingFactory(provider);
  }
}
