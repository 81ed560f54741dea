/*
 * RxJava error consumer for the enrollment registration step: it casts the value to Throwable and
 * hands it, with the session handler, to MobileAuthEnroller.onEnrollmentError, which closes the
 * session and reports the mapped error.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.OtpRequestHandler;

import io.reactivex.functions.Consumer;

final class EnrollErrorConsumer implements Consumer {

  private final MobileAuthEnroller enroller;
  private final OtpRequestHandler emitter;

  public EnrollErrorConsumer(MobileAuthEnroller enroller, OtpRequestHandler emitter) {
    this.enroller = enroller;
    this.emitter = emitter;
  }

  @Override
  public final void accept(Object throwable) {
    MobileAuthEnroller.onEnrollmentError(this.enroller, this.emitter, (Throwable) throwable);
  }
}
