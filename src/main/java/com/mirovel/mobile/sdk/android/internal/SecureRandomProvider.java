/*
 * Dagger factory that wraps a SecureRandom taken from the supplied provider in a new
 * ReseedingRandom on each get; create is the only way to build it.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.security.SecureRandom;

public final class SecureRandomProvider implements Factory {
  private final Provider<SecureRandom> traitsProvider;

  private SecureRandomProvider(Provider<SecureRandom> traitsProvider) {
    this.traitsProvider = traitsProvider;
  }

  @Override
  public Object get() {
    return new ReseedingRandom(traitsProvider.get());
  }

  public static SecureRandomProvider create(Provider<SecureRandom> traitsProvider) {
    return new SecureRandomProvider(traitsProvider);
  }
}
