/*
 * Body of the Completable created in ImplicitAuthenticator.authenticate. On each subscription it
 * runs checkImplicitAllowed, which either completes the emitter or fails it with code 10001.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

final class ImplicitAuthCompletable implements CompletableOnSubscribe {

  private final ImplicitAuthenticator authenticator;

  public ImplicitAuthCompletable(ImplicitAuthenticator authenticator) {
    this.authenticator = authenticator;
  }

  @Override
  public final void subscribe(CompletableEmitter emitter) {
    ImplicitAuthenticator.checkImplicitAllowed(this.authenticator, emitter);
  }
}
