package com.mirovel.mobile.sdk.android.internal;

import e.b.a0;
import e.b.c0;

/**
 * Each subscription calls UserSessionManager.subscribeEmitter with the owning manager and that
 * subscriber's emitter.
 */
final class SubscribeDelegate implements c0 {

  private final UserSessionManager owner;

  public SubscribeDelegate(UserSessionManager owner) {
    this.owner = owner;
  }

  @Override
  public void subscribe(a0 emitter) {
    UserSessionManager.subscribeEmitter(
            owner,
            emitter
    );
  }
}
