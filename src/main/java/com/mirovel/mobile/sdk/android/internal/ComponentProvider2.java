package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Each get builds a new ProfileFlagChecker around whatever DeregistrationHandler the provider
 * returns at that moment.
 */
public final class ComponentProvider2 implements b_2 {
  private final a_2<DeregistrationHandler> deregistrationHandlerProvider;

  private ComponentProvider2(a_2<DeregistrationHandler> deregistrationHandlerProvider) {
    this.deregistrationHandlerProvider = deregistrationHandlerProvider;
  }

  @Override
  public final Object get() {
    return new ProfileFlagChecker(deregistrationHandlerProvider.get());
  }

  /**
   * Wraps the provider without resolving it.
   */
  public static ComponentProvider2 create(a_2<DeregistrationHandler> deregistrationHandlerProvider) {
    return new ComponentProvider2(deregistrationHandlerProvider);
  }
}
