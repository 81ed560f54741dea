/*
 * Turns any upstream throwable into a failed Single whose OperationErrorException carries code
 * 100005 and a disenrollment message. The original throwable is kept as the cause, so the
 * underlying failure stays visible.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class DisenrollmentErrorMapper implements Function {
  /**
   * The mapper holds no state, so this one shared instance serves every chain.
   */
  public static final DisenrollmentErrorMapper INSTANCE = new DisenrollmentErrorMapper();

  @Override
  public final Object apply(Object throwable) {
    Throwable cause = (Throwable) throwable;
    ErrorMessageBuilder builder = new ErrorMessageBuilder(100005).setMessage(
        "For security reasons the user has been disenrolled. The keys have been revoked and the "
            + "user has to enroll again in order to use mobile authentication.").setCause(cause);
    return Single.error(new OperationErrorException(builder));
  }
}
