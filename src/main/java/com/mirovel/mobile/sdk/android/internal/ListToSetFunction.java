/*
 * Shared stateless Rx mapping that copies an incoming List into a new HashSet through Kotlin's
 * toHashSet. Duplicates are dropped and the original order is not kept.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

import java.util.List;

final class ListToSetFunction<T, R> implements Function {

  public static final ListToSetFunction INSTANCE = new ListToSetFunction<>();

  @Override
  public final Object apply(Object obj) {
    return CollectionsKt.toHashSet((List) obj);
  }
}
