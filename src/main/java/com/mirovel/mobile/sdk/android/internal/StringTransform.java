/*
 * RxJava function that casts each item to a String and returns PushEnrollmentManager.access$2400
 * for the captured manager, the captured string and that item, in that order.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class StringTransform implements Function {
  private final PushEnrollmentManager target;
  private final String value;

  public StringTransform(PushEnrollmentManager pushEnrollmentManager, String string) {
    target = pushEnrollmentManager;
    value = string;
  }

  @Override
  public final Object apply(Object object) {
    return PushEnrollmentManager.access$2400(target, value, (String) object);
  }
}
