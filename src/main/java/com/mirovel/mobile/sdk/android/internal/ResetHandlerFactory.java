/*
 * Dagger factory that builds a new RandomIntegrityChecker from the provider's Context on each get
 * call; the private constructor leaves create as the only entry point.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetHandlerFactory implements Factory {
  private final Provider<Context> contextProvider;

  private ResetHandlerFactory(final Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ResetHandlerFactory create(final Provider<Context> contextProvider) {
    return new ResetHandlerFactory(contextProvider);
  }

  @Override
  public final Object get() {
    return new RandomIntegrityChecker(contextProvider.get());
  }
}
