package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.SyncError;

import e.b.b_2;
import e.b.i0.o;

/**
 * A true input completes. A false input fails with SyncError code 9021 (device not enrolled for
 * push).
 */
final class PushEnrollmentCheck implements o {
  public static final PushEnrollmentCheck INSTANCE = new PushEnrollmentCheck();

  public PushEnrollmentCheck() {
  }

  @Override
  public final Object apply(final Object isEligible) {
    return ((Boolean) isEligible) ? b_2.i() :
      b_2.q(new SyncError(new ErrorResultBuilderS(9021)
        .setMessage("The device is not enrolled for mobile authentication with push.")));
  }
}
