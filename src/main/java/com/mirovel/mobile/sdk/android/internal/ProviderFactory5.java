/*
 * Dagger factory that builds a new Pbkdf2KeyDeriver around the SecretKeyDeriver taken from its
 * provider on each get(). Instances come only from create(), since the constructor is private.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory5 implements Factory {

  private final Provider<SecretKeyDeriver> provider;

  public static ProviderFactory5 create(Provider<SecretKeyDeriver> provider) {
    return new ProviderFactory5(provider);
  }

  @Override
  public final Object get() {
    Provider<SecretKeyDeriver> provider = this.provider;

    SecretKeyDeriver provided = provider.get();

    return new Pbkdf2KeyDeriver(provided);
  }

  private ProviderFactory5(Provider<SecretKeyDeriver> provider) {
    super();
    this.provider = provider;
  }
}
