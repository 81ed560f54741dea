/*
 * RxJava function that casts each item to a Throwable and returns
 * PushEnrollmentManager.access$2500 applied to the captured manager and that error.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ErrorMapper6 implements Function {
  private final PushEnrollmentManager target;

  public ErrorMapper6(PushEnrollmentManager pushEnrollmentManager) {
    target = pushEnrollmentManager;
  }

  @Override
  public final Object apply(Object object) {
    return PushEnrollmentManager.access$2500(target, (Throwable) object);
  }
}
