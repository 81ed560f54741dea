/*
 * RxJava Function that turns a Boolean enrollment flag into a Single. True gives the UserProfile
 * captured at construction, and false gives a Single that fails.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class EnrollmentCheckMapper implements Function {
  private final UserProfile profile;

  public EnrollmentCheckMapper(UserProfile userProfile) {
    this.profile = userProfile;
  }

  @Override
  public final Object apply(Object input) {
    UserProfile userProfile = this.profile;
    Object singleError;

    // The input is unboxed directly, so a null or non-Boolean value throws here instead of
    // becoming an error Single.
    if (((Boolean) input).booleanValue()) {
      singleError = Single.just(userProfile);
    } else {
      // A false flag yields error code 9021, wrapped in OperationErrorException and delivered
      // through the Single rather than thrown.
      ErrorMessageBuilder errorMessageBuilder = new ErrorMessageBuilder(9021).setMessage(
          "The user is not enrolled for mobile authentication.");

      OperationErrorException operationErrorException = new OperationErrorException(errorMessageBuilder);

      singleError = Single.error(operationErrorException);
    }

    return singleError;
  }
}
