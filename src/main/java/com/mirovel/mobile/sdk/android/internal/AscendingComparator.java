package com.mirovel.mobile.sdk.android.internal;

import com.client.mobile.api.android.model.entity.Account;

import java.util.Comparator;

final class AscendingComparator<T> implements Comparator {

  AscendingComparator() {
  }

  /**
   * A smaller getOrder sorts first. Example: orders 3 and 5 give 3 - 5 = -2.
   */
  @Override
  public final int compare(Object accountA, Object accountB) {
    final Account a = (Account) accountA;
    final Account b = (Account) accountB;
    long diff = a.getOrder() - b.getOrder();
    return (int) diff;
  }

  public static final AscendingComparator INSTANCE = new AscendingComparator();
}
