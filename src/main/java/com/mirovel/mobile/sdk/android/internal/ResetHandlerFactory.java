package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import d.c.b_2;

import f.a.a_2;

/**
 * Creates a new RandomIntegrityChecker on each get(), reading the Context from the provider each
 * time rather than once.
 */
public final class ResetHandlerFactory implements b_2 {
  private final a_2<Context> contextProvider;

  private ResetHandlerFactory(final a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ResetHandlerFactory create(final a_2<Context> contextProvider) {
    return new ResetHandlerFactory(contextProvider);
  }

  @Override
  public final Object get() {
    return new RandomIntegrityChecker(contextProvider.get());
  }
}
