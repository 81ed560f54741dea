package com.mirovel.mobile.sdk.android.internal;

import com.client.mobile.api.android.model.DeviceEntry;

import e.b.i0.b_2;

import java.util.HashSet;

final class SetAccumulator<T1, T2> implements b_2 {

  /**
   * Stateless, so one shared INSTANCE serves every collection. It mutates the set it is given.
   */
  @Override
  public final void accept(Object deviceEntries, Object deviceEntry) {
    ((HashSet) deviceEntries).add((DeviceEntry) deviceEntry);
  }

  public static final SetAccumulator INSTANCE = new SetAccumulator();
}
