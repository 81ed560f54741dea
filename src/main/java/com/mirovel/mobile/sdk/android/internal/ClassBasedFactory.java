/*
 * Dagger factory that builds a new SecurityFlags on every get, passing it the Class from the
 * injected provider. Instances come only from the static of method, because the constructor is
 * private.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassBasedFactory implements Factory {
  private final Provider<Class> provider;

  private ClassBasedFactory(final Provider<Class> contextSupplier) {
    provider = contextSupplier;
  }

  public static ClassBasedFactory of(final Provider<Class> contextSupplier) {
    return new ClassBasedFactory(contextSupplier);
  }

  @Override
  public final Object get() {
    return new SecurityFlags(provider.get());
  }
}
