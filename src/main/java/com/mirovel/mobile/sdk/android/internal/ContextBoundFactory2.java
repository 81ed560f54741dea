/*
 * Dagger factory that builds a new NetworkConnectivity on every get call, reading the Context from
 * its provider each time, so nothing is cached; the private constructor leaves create as the only
 * entry point.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextBoundFactory2 implements Factory {
  private final Provider<Context> contextProvider;

  private ContextBoundFactory2(final Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextBoundFactory2 create(final Provider<Context> contextProvider) {
    return new ContextBoundFactory2(contextProvider);
  }

  @Override
  public final Object get() {
    return new NetworkConnectivity(contextProvider.get());
  }
}
