/*
 * Maps an emitted List to a sorted set ordered by the given comparator through Kotlin's
 * toSortedSet. Elements ranked equal collapse to one, and an empty list gives an empty set.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

import java.util.Comparator;
import java.util.List;

final class SortingMapper<T, R> implements Function<T, R> {

  private Comparator comparator;

  SortingMapper(Comparator comparator) {
    this.comparator = comparator;
  }

  @Override
  public final Object apply(Object accounts) {
    final List accounts2 = (List) accounts;
    return CollectionsKt.toSortedSet(accounts2, comparator);
  }
}
