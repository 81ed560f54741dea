/*
 * Turns an enrollment flag into either the stored user profile or a failed Single: true passes the
 * profile on, while false yields a ChangeError with code 9021.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.ChangeError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Single;
import io.reactivex.functions.Function;

final class EnrollmentCheck implements Function<Object, Single<UserProfile>> {

  private final UserProfile userProfile;

  public EnrollmentCheck(UserProfile userProfile) {
    this.userProfile = userProfile;
  }

  @Override
  public Single<UserProfile> apply(Object isEnrolled) {
    // The argument must be a non-null Boolean; null fails on unboxing and any other type fails on
    // the cast.
    if ((Boolean) isEnrolled) {
      return Single.just(userProfile);
    }
    else {
      ErrorResultBuilderO mobileAuthEnrollError = new ErrorResultBuilderO(9021).setMessage("The user is not enrolled for mobile authentication.");
      return Single.error(new ChangeError(mobileAuthEnrollError));
    }
  }
}
