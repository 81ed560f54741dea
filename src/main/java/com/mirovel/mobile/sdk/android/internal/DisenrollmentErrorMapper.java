package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;
import e.b.z;

final class DisenrollmentErrorMapper implements o {
  public static final DisenrollmentErrorMapper INSTANCE = new DisenrollmentErrorMapper();

  /**
   * Every incoming throwable is wrapped as error 100005 with the original kept as its cause.
   */
  @Override
  public final Object apply(Object throwable) {
    Throwable cause = (Throwable) throwable;
    ErrorMessageBuilder builder = new ErrorMessageBuilder(100005).setMessage(
        "For security reasons the user has been disenrolled. The keys have been revoked and the "
            + "user has to enroll again in order to use mobile authentication.").setCause(cause);
    return z.n(new OperationErrorException(builder));
  }
}
