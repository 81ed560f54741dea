package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class MappingFactory implements b_2 {

  private final a_2<AuthenticatorRegistry> provider;

  private MappingFactory(a_2<AuthenticatorRegistry> provider) {
    this.provider = provider;
  }

  /**
   * Each call makes a new ClaimsResolver around the provider's current AuthenticatorRegistry.
   */
  @Override
  public final Object get() {
    return new ClaimsResolver(provider.get());
  }

  public static MappingFactory create(a_2<AuthenticatorRegistry> provider) {
    return new MappingFactory(provider);
  }
}
