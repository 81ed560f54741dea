package com.mirovel.mobile.sdk.android.internal;

import client.core.api.android.sdk.domain.user.UserProfile;

import e.b.i0.o;
import e.b.z;

final class EnrollmentCheckMapper implements o {
  private final UserProfile profile;

  public EnrollmentCheckMapper(UserProfile userProfile) {
    this.profile = userProfile;
  }

  @Override
  public final Object apply(Object input) {
    UserProfile userProfile = this.profile;
    Object singleError;

    if (((Boolean) input).booleanValue()) {
      singleError = z.w(userProfile);
    } else {
      ErrorMessageBuilder errorMessageBuilder = new ErrorMessageBuilder(9021).setMessage(
          "The user is not enrolled for mobile authentication.");

      OperationErrorException operationErrorException = new OperationErrorException(errorMessageBuilder);

      singleError = z.n(operationErrorException);
    }

    return singleError;
  }
}
