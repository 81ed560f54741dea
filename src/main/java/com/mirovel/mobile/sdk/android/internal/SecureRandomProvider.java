package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

import java.security.SecureRandom;

public final class SecureRandomProvider implements b_2 {
  private final a_2<SecureRandom> traitsProvider;

  private SecureRandomProvider(a_2<SecureRandom> traitsProvider) {
    this.traitsProvider = traitsProvider;
  }

  @Override
  public Object get() {
    // Wraps a SecureRandom from the provider in a new generator on every get(). Nothing is cached
    // here.
    return new SecureRandomGenerator(traitsProvider.get());
  }

  public static SecureRandomProvider create(a_2<SecureRandom> traitsProvider) {
    return new SecureRandomProvider(traitsProvider);
  }
}
