package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class ProfileDataMapper implements Function {
  private final FingerprintAuthenticator owner;

  public ProfileDataMapper(FingerprintAuthenticator owner) {
    this.owner = owner;
  }

  /**
   * Casts to UserProfile and hands it to FingerprintAuthenticator.deregisterLocally of the
   * captured owner.
   */
  @Override
  public final Object apply(Object value) {
    return owner.deregisterLocally((UserProfile)value);
  }
}
