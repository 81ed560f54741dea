/*
 * Dagger factory whose shared instance returns a new TokenHolder from every get call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class TokenHolderFactory implements Factory {
  private static final TokenHolderFactory INSTANCE = new TokenHolderFactory();

  public static TokenHolderFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new TokenHolder();
  }
}
