/*
 * Error-resume function that replaces every throwable, whatever its type, with a failed Single
 * carrying an SdkError with code 100005 and a fixed message; the original throwable stays attached
 * as the cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class UserDisenrolledMapper implements Function {

  public static final UserDisenrolledMapper INSTANCE = new UserDisenrolledMapper();

  public UserDisenrolledMapper() {
  }

  public final Object apply(final Object error) {
    final Throwable it = (Throwable) error;
    final SdkErrorBuilder4 errorTemplate = new SdkErrorBuilder4(100005)
        .setMessage(
            "For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile "
                + "authentication.").setCause(it);
    return Single.error(new SdkError(errorTemplate));
  }
}
