/*
 * RxJava Action that, when run, passes its captured AuthenticatorSelector and user profile to
 * AuthenticatorSelector.access$2300; it holds no other state.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

final class CompletionRunnable implements Action {
  private final AuthenticatorSelector target;
  private final UserProfile request;

  public CompletionRunnable(AuthenticatorSelector authenticatorSelector, UserProfile userProfile) {
    target = authenticatorSelector;
    request = userProfile;
  }

  @Override
  public final void run() {
    AuthenticatorSelector.access$2300(target, request);
  }
}
