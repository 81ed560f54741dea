package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new OAuthClientCredentials.CredentialsWrapper around the
 * PreferredProfileHolder from its provider each time get runs. The provider is queried on each
 * call, not at creation.
 */
public final class NestedProviderFactory implements Factory {

  private final Provider<PreferredProfileHolder> provider;

  private NestedProviderFactory(Provider<PreferredProfileHolder> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new OAuthClientCredentials.CredentialsWrapper(provider.get());
  }

  public static NestedProviderFactory create(Provider<PreferredProfileHolder> provider) {
    return new NestedProviderFactory(provider);
  }
}
