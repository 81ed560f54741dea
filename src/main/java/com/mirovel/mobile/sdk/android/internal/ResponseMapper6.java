/*
 * RxJava function that ignores its input item and returns AuthenticatorSelector.access$2100 for
 * the selector, user profile and authenticator captured when it was built.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class ResponseMapper6 implements Function {
  private final AuthenticatorSelector target;
  private final UserProfile request;
  private final Authenticator authenticator;

  public ResponseMapper6(AuthenticatorSelector authenticatorSelector, UserProfile userProfile, Authenticator selectedAuthenticator) {
    target = authenticatorSelector;
    request = userProfile;
    authenticator = selectedAuthenticator;
  }

  /**
   * The incoming value is discarded, so every emission yields a result computed from the same
   * captured arguments.
   */
  @Override
  public final Object apply(Object object) {
    return AuthenticatorSelector.access$2100(target, request, authenticator);
  }
}
