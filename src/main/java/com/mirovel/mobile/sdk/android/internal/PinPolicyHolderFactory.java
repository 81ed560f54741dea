/*
 * Dagger factory whose shared instance returns a new PinPolicyHolder from every get call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class PinPolicyHolderFactory implements Factory {
  private static final PinPolicyHolderFactory INSTANCE = new PinPolicyHolderFactory();

  public static PinPolicyHolderFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new PinPolicyHolder();
  }
}
