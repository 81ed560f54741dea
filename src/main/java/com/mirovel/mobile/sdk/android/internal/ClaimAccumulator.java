package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.b_2;

import java.util.HashSet;

final class ClaimAccumulator<T1, T2> implements b_2 {

  @Override
  public final void accept(Object claims, Object userAuthenticator) {
    ((HashSet) claims).add((UserAuthenticator) userAuthenticator);
  }

  public static final ClaimAccumulator INSTANCE = new ClaimAccumulator();
}
