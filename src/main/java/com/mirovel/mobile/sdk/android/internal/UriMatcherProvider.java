/*
 * A Dagger factory that asks SdkModule for a new UriMatcher on every get. A null matcher causes
 * Preconditions.checkNotNull to throw a NullPointerException with the given message instead of
 * returning null.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.UriMatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UriMatcherProvider implements Factory {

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
    Preconditions.checkNotNull(matcher, "Cannot return null from a non-@Nullable @Provides method");
    return matcher;
  }
}
