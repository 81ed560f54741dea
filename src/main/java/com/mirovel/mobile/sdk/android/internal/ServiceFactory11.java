/*
 * Dagger factory that builds a new AuthenticatorCollector on each get, from the
 * AuthenticatorRegistry the provider supplies at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory11 implements Factory {
  private final Provider<AuthenticatorRegistry> provider;

  private ServiceFactory11(Provider<AuthenticatorRegistry> provider) {
    this.provider = provider;
  }

  /**
   * The constructor is private, so instances are made only through this method.
   */
  public static ServiceFactory11 create(Provider<AuthenticatorRegistry> provider) {
    return new ServiceFactory11(provider);
  }

  public Object get() {
    return new AuthenticatorCollector(this.provider.get());
  }
}
