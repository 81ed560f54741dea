package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

public final class UserClientFactory2 implements b_2 {
  private final a_2<RandomStringGenerator> primaryProvider;
  private final a_2<AuthMethodProvider> secondaryProvider;

  private UserClientFactory2(a_2<RandomStringGenerator> primary, a_2<AuthMethodProvider> secondary) {
    primaryProvider = primary;
    secondaryProvider = secondary;
  }

  public static UserClientFactory2 create(a_2<RandomStringGenerator> primary, a_2<AuthMethodProvider> secondary) {
    return new UserClientFactory2(primary, secondary);
  }

  /**
   * Each get() builds a new UserLoader from both providers' current values. Nothing is cached
   * between calls.
   */
  @Override
  public final Object get() {
    return new UserLoader(primaryProvider.get(), secondaryProvider.get());
  }
}
