package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new NetworkConnectivity on each get(), taking the Context from the provider at that
 * moment rather than at construction.
 */
public final class ContextBoundFactory2 implements b_2 {
  private final a_2<Context> contextProvider;

  private ContextBoundFactory2(final a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextBoundFactory2 create(final a_2<Context> contextProvider) {
    return new ContextBoundFactory2(contextProvider);
  }

  @Override
  public final Object get() {
    return new NetworkConnectivity(contextProvider.get());
  }
}
