package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class NestedProviderFactory implements b_2 {

  private final a_2<PreferredProfileHolder> provider;

  private NestedProviderFactory(a_2<PreferredProfileHolder> provider) {
    this.provider = provider;
  }

  /**
   * Each call makes a new CredentialsWrapper around the provider's current PreferredProfileHolder.
   */
  @Override
  public final Object get() {
    return new OAuthClientCredentials.CredentialsWrapper(provider.get());
  }

  public static NestedProviderFactory create(a_2<PreferredProfileHolder> provider) {
    return new NestedProviderFactory(provider);
  }
}
