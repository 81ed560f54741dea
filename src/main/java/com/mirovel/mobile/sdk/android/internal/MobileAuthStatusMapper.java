package com.mirovel.mobile.sdk.android.internal;

import client.core.api.android.sdk.domain.user.UserProfile;

import e.b.i0.o;
import e.b.z;

final class MobileAuthStatusMapper implements o {
  private final UserProfile profile;

  public MobileAuthStatusMapper(UserProfile userProfile) {
    this.profile = userProfile;
  }

  @Override
  public final Object apply(Object input) {
    UserProfile userProfile = this.profile;
    Object singleError;

    if (((Boolean) input).booleanValue()) {
      singleError = z.w(userProfile);
    } else {
        OperationErrorException operationErrorException =
            new OperationErrorException(new ErrorMessageBuilder(9003)
                .setMessage(ErrorMessages.MOBILE_AUTHENTICATION_PROFILE_REMOVED_MESSAGE));

      singleError = z.n(operationErrorException);
    }

    return singleError;
  }
}
