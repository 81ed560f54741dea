/*
 * RxJava error consumer that hands each failure to the owning FingerprintAuthenticator's
 * handleTokenError, together with the request handler captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.FingerprintAuthenticationRequestHandler;

import io.reactivex.functions.Consumer;

final class FingerprintErrorConsumer implements Consumer {
  private final FingerprintAuthenticator owner;
  
  private final FingerprintAuthenticationRequestHandler callback;
  
  public FingerprintErrorConsumer(FingerprintAuthenticator owner, FingerprintAuthenticationRequestHandler callback) {
    this.owner = owner;
    this.callback = callback;
  }
  
  @Override
  public final void accept(Object throwable) {
    // Input that is not a Throwable throws ClassCastException here.
    owner.handleTokenError(callback, (Throwable)throwable);
  }
}
