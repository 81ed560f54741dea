/*
 * BiConsumer for a collect-style reduction that adds each MirovelIdentityProvider to a HashSet
 * container, so providers that are equal by equals end up as one entry.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;

import io.reactivex.functions.BiConsumer;

import java.util.HashSet;

final class ProviderSetAccumulator<T1, T2> implements BiConsumer {

  /**
   * Stateless, so one shared INSTANCE serves every collection. It mutates the set it is given.
   */
  @Override
  public final void accept(Object deviceEntries, Object deviceEntry) {
    ((HashSet) deviceEntries).add((MirovelIdentityProvider) deviceEntry);
  }

  /**
   * A container that is not a HashSet, or an item that is not a provider, throws
   * ClassCastException.
   */
  public static final ProviderSetAccumulator INSTANCE = new ProviderSetAccumulator();
}
