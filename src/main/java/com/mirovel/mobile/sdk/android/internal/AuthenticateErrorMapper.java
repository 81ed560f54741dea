/*
 * Rx error function placed at the end of the authenticateUser chain: it passes each failure, with
 * the repository and profile captured at construction, to handleAuthenticationError, whose
 * SingleSource becomes the chain's result.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

final class AuthenticateErrorMapper implements io.reactivex.functions.Function {

  private final AuthenticatedUserRepository repository;
  private final UserProfile profile;

  public AuthenticateErrorMapper(AuthenticatedUserRepository repository, UserProfile profile) {
    this.repository = repository;
    this.profile = profile;
  }

  @Override
  public Object apply(Object throwable) {
    return AuthenticatedUserRepository.handleAuthenticationError(this.repository, this.profile, (Throwable) throwable);
  }
}
