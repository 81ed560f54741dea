/*
 * Each emitted item triggers one static AuthenticatorCoordinator.access$2200 call with the values
 * fixed at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.DualResultCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Consumer;

/**
 * Forwards the emitted Authenticator, together with the stored profile and listener, to
 * AuthenticatorCoordinator.
 */
final class TokenConsumer2 implements Consumer {
  private final AuthenticatorCoordinator owner;
  private final UserProfile session;
  private final DualResultCallback listener;

  public TokenConsumer2(final AuthenticatorCoordinator owner, final UserProfile session, final DualResultCallback listener) {
    this.owner = owner;
    this.session = session;
    this.listener = listener;
  }

  @Override
  public final void accept(final Object authenticator) {
    // The emitted item is cast to Authenticator, so an item of any other type fails with
    // ClassCastException inside the consumer.
    AuthenticatorCoordinator.access$2200(owner, session, listener, (Authenticator) authenticator);
  }
}
