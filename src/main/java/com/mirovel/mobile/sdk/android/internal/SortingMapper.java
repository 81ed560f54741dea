package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

import g.t.h_2;

import java.util.Comparator;
import java.util.List;

final class SortingMapper<T, R> implements o<T, R> {

  private Comparator comparator;

  SortingMapper(Comparator comparator) {
    this.comparator = comparator;
  }

  /**
   * Input must be a List. The result must be a SortedSet because SortedSuccessConsumer casts it.
   */
  @Override
  public final Object apply(Object accounts) {
    final List accounts2 = (List) accounts;
    return h_2.h(accounts2, comparator);
  }
}
