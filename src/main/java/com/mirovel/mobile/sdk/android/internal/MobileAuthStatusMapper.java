/*
 * RxJava Function that maps a Boolean status to a Single. True gives the UserProfile captured at
 * construction; false gives a Single that fails with OperationErrorException, code 9003 and
 * ErrorMessages.MOBILE_AUTHENTICATION_PROFILE_REMOVED_MESSAGE.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class MobileAuthStatusMapper implements Function {
  private final UserProfile profile;

  public MobileAuthStatusMapper(UserProfile userProfile) {
    this.profile = userProfile;
  }

  @Override
  public final Object apply(Object input) {
    UserProfile userProfile = this.profile;
    Object singleError;

    // The input is unboxed directly, so a null or non-Boolean value throws instead of becoming an
    // error Single.
    if (((Boolean) input).booleanValue()) {
      singleError = Single.just(userProfile);
    } else {
        OperationErrorException operationErrorException =
            new OperationErrorException(new ErrorMessageBuilder(9003)
                .setMessage(ErrorMessages.MOBILE_AUTHENTICATION_PROFILE_REMOVED_MESSAGE));

      singleError = Single.error(operationErrorException);
    }

    return singleError;
  }
}
