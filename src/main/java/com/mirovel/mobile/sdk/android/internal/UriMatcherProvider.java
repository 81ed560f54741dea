package com.mirovel.mobile.sdk.android.internal;

import android.content.UriMatcher;

import d.c.b_2;
import d.c.d_2;

/**
 * Supplies the UriMatcher from the module. createUriMatcher is called on every get, and nothing is
 * stored here.
 */
public final class UriMatcherProvider implements b_2 {

  private final SdkModule module;

  private UriMatcherProvider(final SdkModule module) {
    this.module = module;
  }

  public static UriMatcherProvider create(SdkModule module) {
    return new UriMatcherProvider(module);
  }

  @Override
  public final Object get() {
    final UriMatcher matcher = module.createUriMatcher();
    d_2.c(matcher, "Cannot return null from a non-@Nullable @Provides method");
    return matcher;
  }
}
