/*
 * Dagger factory that builds a new UserLoader on each get from a RandomStringGenerator and an
 * AuthMethodProvider, resolving both only at that point. create just stores the providers, and the
 * private constructor makes create the only way to build the factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserClientFactory2 implements Factory {
  private final Provider<RandomStringGenerator> primaryProvider;
  private final Provider<AuthMethodProvider> secondaryProvider;

  private UserClientFactory2(Provider<RandomStringGenerator> primary, Provider<AuthMethodProvider> secondary) {
    primaryProvider = primary;
    secondaryProvider = secondary;
  }

  public static UserClientFactory2 create(Provider<RandomStringGenerator> primary, Provider<AuthMethodProvider> secondary) {
    return new UserClientFactory2(primary, secondary);
  }

  @Override
  public final Object get() {
    return new UserLoader(primaryProvider.get(), secondaryProvider.get());
  }
}
