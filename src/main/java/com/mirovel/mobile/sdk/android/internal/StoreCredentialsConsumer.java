/*
 * RxJava consumer that ignores the emitted value. Each time it receives a value, it calls
 * MobileAuthenticationHandler.sendResponse with the owner and the TransactionResponse2 captured at
 * construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Consumer;

final class StoreCredentialsConsumer implements Consumer {
  private final MobileAuthenticationHandler owner;
  private final TransactionResponse2 credentials;

  public StoreCredentialsConsumer(final MobileAuthenticationHandler owner, final TransactionResponse2 credentials) {
    this.owner = owner;
    this.credentials = credentials;
  }

  @Override
  public void accept(final Object result) {
    MobileAuthenticationHandler.sendResponse(this.owner, this.credentials);
  }
}
