/*
 * Adapts an AuthenticatorSelector call into an RxJava Maybe source: the constructor captures the
 * selector, profile and authenticator, and each subscription forwards them with the emitter to
 * AuthenticatorSelector.access$2400, which decides what the Maybe emits.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

final class AuthSubscriber implements MaybeOnSubscribe {
  private final AuthenticatorSelector target;
  private final UserProfile request;
  private final Authenticator authenticator;

  public AuthSubscriber(AuthenticatorSelector authenticatorSelector, UserProfile userProfile, Authenticator selectedAuthenticator) {
    target = authenticatorSelector;
    request = userProfile;
    authenticator = selectedAuthenticator;
  }

  @Override
  public final void subscribe(MaybeEmitter emitter) {
    // This runs once per subscriber, so every subscription repeats the call.
    AuthenticatorSelector.access$2400(target, request, authenticator, emitter);
  }
}
