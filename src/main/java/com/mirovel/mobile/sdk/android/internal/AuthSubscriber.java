package com.mirovel.mobile.sdk.android.internal;

import com.sdk.mobile.client.android.model.entity.UserProfile;

import e.b.l;
import e.b.n;

final class AuthSubscriber implements n {
  private final AuthenticatorSelector target;
  private final UserProfile request;
  private final Authenticator authenticator;

  public AuthSubscriber(AuthenticatorSelector authenticatorSelector, UserProfile userProfile, Authenticator selectedAuthenticator) {
    target = authenticatorSelector;
    request = userProfile;
    authenticator = selectedAuthenticator;
  }

  @Override
  public final void subscribe(l emitter) {
    // Runs on each subscription, passing the emitter to AuthenticatorSelector.access$2400 with the
    // profile and authenticator fixed at construction.
    AuthenticatorSelector.access$2400(target, request, authenticator, emitter);
  }
}
