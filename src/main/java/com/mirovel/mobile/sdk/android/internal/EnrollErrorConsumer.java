package com.mirovel.mobile.sdk.android.internal;

import app.callback.session.EnrollmentSession;

import e.b.i0.g_2;

/**
 * Error handler for the pending-action step. It closes the enrolment session and reports the
 * mapped error.
 */
final class EnrollErrorConsumer implements g_2 {

  private final MobileAuthEnroller enroller;
  private final EnrollmentSession emitter;

  public EnrollErrorConsumer(MobileAuthEnroller enroller, EnrollmentSession emitter) {
    this.enroller = enroller;
    this.emitter = emitter;
  }

  @Override
  public final void accept(Object throwable) {
    MobileAuthEnroller.onEnrollmentError(this.enroller, this.emitter, (Throwable) throwable);
  }
}
