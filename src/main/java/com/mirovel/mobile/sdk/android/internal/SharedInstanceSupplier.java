/*
 * Dagger factory kept as one shared instance; get() still builds a new Base64Codec on every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SharedInstanceSupplier implements Factory {
  private static final SharedInstanceSupplier INSTANCE = new SharedInstanceSupplier();

  public static SharedInstanceSupplier getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new Base64Codec();
  }
}
