package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class UserMapper implements Function {
  private final AuthenticatedUserRepository target;

  public UserMapper(AuthenticatedUserRepository authenticatedUserRepository) {
    target = authenticatedUserRepository;
  }

  @Override
  public final Object apply(Object object) {
    // Items must be UserProfile instances; each is passed on with the captured repository.
    return AuthenticatedUserRepository.checkProfileRegistered(target, (UserProfile) object);
  }
}
