package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

/**
 * Rx mapping step: passes the emitted Boolean, with the captured refresher and profile, to
 * ProfileRefresher.storeIfKeyPresent.
 */
final class BooleanResultMapper2 implements Function {

  private final ProfileRefresher manager;
  private final UserProfile request;

  public BooleanResultMapper2(ProfileRefresher refresher, UserProfile profile) {
    manager = refresher;
    request = profile;
  }

  @Override // io.reactivex.functions.Function
  public final Object apply(Object obj) {
    return ProfileRefresher.storeIfKeyPresent(manager, request, (Boolean) obj);
  }
}
