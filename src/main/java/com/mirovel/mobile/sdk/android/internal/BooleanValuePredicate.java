/*
 * Shared predicate that lets only true Booleans through; a null value fails on unboxing with
 * NullPointerException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Predicate;

final class BooleanValuePredicate implements Predicate<Boolean> {

  public static final BooleanValuePredicate INSTANCE = new BooleanValuePredicate();

  @Override
  public final boolean test(Boolean it) {
    return it.booleanValue();
  }
}
