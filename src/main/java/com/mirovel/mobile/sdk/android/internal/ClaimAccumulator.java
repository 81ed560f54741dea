/*
 * Stateless BiConsumer for collectInto that adds each emitted UserAuthenticator to the HashSet
 * being built, so equal entries are kept once.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.BiConsumer;

import java.util.HashSet;

final class ClaimAccumulator<T1, T2> implements BiConsumer {

  @Override
  public final void accept(Object claims, Object userAuthenticator) {
    ((HashSet) claims).add((UserAuthenticator) userAuthenticator);
  }

  public static final ClaimAccumulator INSTANCE = new ClaimAccumulator();
}
