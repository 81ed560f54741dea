/*
 * Runs once per subscription to the Single, passing the emitter and the owner captured at
 * construction to the static UserSessionManager.subscribeEmitter.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class SubscribeDelegate implements SingleOnSubscribe {

  private final UserSessionManager owner;

  public SubscribeDelegate(UserSessionManager owner) {
    this.owner = owner;
  }

  @Override
  public void subscribe(SingleEmitter emitter) {
    UserSessionManager.subscribeEmitter(
            owner,
            emitter
    );
  }
}
