/*
 * RxJava consumer that ignores the emitted value and calls FingerprintAuthenticator2.handleSuccess
 * on the captured owner for each emission.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class SuccessConsumer implements Consumer {
  private final FingerprintAuthenticator2 owner;

  public SuccessConsumer(FingerprintAuthenticator2 owner) {
    this.owner = owner;
  }

  @Override
  public final void accept(Object result) {
    FingerprintAuthenticator2.handleSuccess(this.owner);
  }
}
