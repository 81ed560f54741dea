/*
 * Shared accumulator for collectInto that adds each UserProfile to a TreeSet. Order and duplicate
 * removal therefore follow UserProfile's ordering.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.BiConsumer;

import java.util.TreeSet;

final class SetAccumulator<T1, T2> implements BiConsumer {
  public static final SetAccumulator INSTANCE = new SetAccumulator();

  @Override
  public final void accept(Object set, Object profile) {
    ((TreeSet) set).add((UserProfile) profile);
  }
}
