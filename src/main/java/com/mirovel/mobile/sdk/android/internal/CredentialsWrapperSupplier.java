/*
 * Dagger factory kept as one shared INSTANCE. Its get method builds a new CredentialsHolder on
 * every call instead of reusing one.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class CredentialsWrapperSupplier implements Factory {

  private static final CredentialsWrapperSupplier INSTANCE = new CredentialsWrapperSupplier();

  public static CredentialsWrapperSupplier getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new CredentialsHolder();
  }
}
