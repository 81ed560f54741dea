/*
 * Orders MobileAuthWithPushRequest objects by their order value, smallest first;
 * SortedCertificateLoader passes the shared INSTANCE to SortingMapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.MobileAuthWithPushRequest;

import java.util.Comparator;

final class AscendingComparator<T> implements Comparator {

  AscendingComparator() {
  }

  @Override
  public final int compare(Object accountA, Object accountB) {
    final MobileAuthWithPushRequest a = (MobileAuthWithPushRequest) accountA;
    final MobileAuthWithPushRequest b = (MobileAuthWithPushRequest) accountB;
    // The difference is negative when a comes first. For example, orders 2 and 5 give -3.
    long diff = a.getOrder() - b.getOrder();
    return (int) diff;
  }

  public static final AscendingComparator INSTANCE = new AscendingComparator();
}
