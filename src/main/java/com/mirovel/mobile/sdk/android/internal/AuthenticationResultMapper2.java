package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

/**
 * Mapping step that hands each UserProfile, together with the owning coordinator, to
 * StartupCoordinator.clearStoresFor. Any other input type throws ClassCastException.
 */
final class AuthenticationResultMapper2 implements Function {

  private final StartupCoordinator owner;

  public AuthenticationResultMapper2(final StartupCoordinator owner) {
    this.owner = owner;
  }

  @Override
  public final Object apply(final Object obj) {
    final UserProfile it = (UserProfile) obj;
    return StartupCoordinator.clearStoresFor(owner, it);
  }
}
