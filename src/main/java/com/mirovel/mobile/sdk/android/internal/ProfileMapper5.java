/*
 * Binds a selector and an authenticator so each streamed value is passed, together with both, to
 * AuthenticatorSelector.access$2200. Each value must be a UserProfile, or the cast throws
 * ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class ProfileMapper5 implements Function {
  private final AuthenticatorSelector selector;
  private final Authenticator authenticator;

  public ProfileMapper5(AuthenticatorSelector selector, Authenticator authenticator) {
    this.selector = selector;
    this.authenticator = authenticator;
  }

  @Override
  public final Object apply(Object state) {
    return AuthenticatorSelector.access$2200(selector, authenticator, (UserProfile) state);
  }
}
