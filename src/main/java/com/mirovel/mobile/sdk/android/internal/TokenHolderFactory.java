package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

public final class TokenHolderFactory implements b_2 {
  private static final TokenHolderFactory INSTANCE = new TokenHolderFactory();

  public static TokenHolderFactory getInstance() {
    return INSTANCE;
  }

  /**
   * One shared factory; each get builds a new TokenHolder.
   */
  @Override
  public final Object get() {
    return new TokenHolder();
  }
}
