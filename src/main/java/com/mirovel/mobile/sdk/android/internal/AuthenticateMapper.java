/*
 * Rx function used in authenticate once the push request has become a UserProfile: it calls
 * authenticateUser with the captured repository and request, so the chain continues with that
 * SingleSource.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.MobileAuthWithPushRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class AuthenticateMapper implements Function {

  private final AuthenticatedUserRepository repository;
  private final MobileAuthWithPushRequest account;

  public AuthenticateMapper(AuthenticatedUserRepository store, MobileAuthWithPushRequest account) {
    this.repository = store;
    this.account = account;
  }

  @Override
  public Object apply(Object obj) {
    // Throws ClassCastException if upstream emits anything other than a UserProfile.
    final UserProfile userProfile = (UserProfile) obj;
    return AuthenticatedUserRepository.authenticateUser(this.repository, this.account, userProfile);
  }
}
