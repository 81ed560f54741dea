/*
 * Dagger factory that builds a new ProfileFlagChecker on each get call, using a
 * DeregistrationHandler taken from its provider at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentProvider2 implements Factory {
  private final Provider<DeregistrationHandler> deregistrationHandlerProvider;

  private ComponentProvider2(Provider<DeregistrationHandler> deregistrationHandlerProvider) {
    this.deregistrationHandlerProvider = deregistrationHandlerProvider;
  }

  @Override
  public final Object get() {
    return new ProfileFlagChecker(deregistrationHandlerProvider.get());
  }

  /**
   * Stands in for the private constructor and stores the provider without resolving it.
   */
  public static ComponentProvider2 create(Provider<DeregistrationHandler> deregistrationHandlerProvider) {
    return new ComponentProvider2(deregistrationHandlerProvider);
  }
}
