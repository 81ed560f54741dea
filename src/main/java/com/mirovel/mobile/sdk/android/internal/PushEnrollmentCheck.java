/*
 * Maps an emitted Boolean to a Completable: true completes, and false fails with a SyncError
 * carrying code 9021. The class has no state, so the shared INSTANCE can be reused.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.SyncError;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class PushEnrollmentCheck implements Function {
  public static final PushEnrollmentCheck INSTANCE = new PushEnrollmentCheck();

  public PushEnrollmentCheck() {
  }

  @Override
  public final Object apply(final Object isEligible) {
    return ((Boolean) isEligible) ? Completable.complete() :
      Completable.error(new SyncError(new ErrorResultBuilderS(9021)
        .setMessage("The device is not enrolled for mobile authentication with push.")));
  }
}
