/*
 * Supplies the default UserProfile as a Callable, so a Single builds it only when subscribed; one
 * shared instance serves every caller.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.concurrent.Callable;

final class ProfileFactoryCallable implements Callable {
  public static final ProfileFactoryCallable INSTANCE = new ProfileFactoryCallable();

  @Override
  public final Object call() {
    return UserProfile.getDefaultProfile();
  }
}
