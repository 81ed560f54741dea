/*
 * Mapping step that returns the next element of the given Iterator; an exhausted iterator throws
 * NoSuchElementException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

import java.util.Iterator;

final class IteratorNext implements Function {

  public static final IteratorNext INSTANCE = new IteratorNext();

  public IteratorNext() {
  }

  @Override
  public final Object apply(final Object obj) {
    final Iterator iterator = (Iterator) obj;
    return iterator.next();
  }
}
