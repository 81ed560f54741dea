/*
 * Error step of PushEnrollmentManager.update: each failure goes to access$2200, which maps it with
 * mobileErrorMapper and returns it as Completable.error.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class UpdateErrorMapper implements Function {
  private final PushEnrollmentManager manager;

  public UpdateErrorMapper(final PushEnrollmentManager manager) {
    this.manager = manager;
  }

  @Override
  public final Object apply(final Object value) {
    return PushEnrollmentManager.access$2200(manager, (Throwable) value);
  }
}
