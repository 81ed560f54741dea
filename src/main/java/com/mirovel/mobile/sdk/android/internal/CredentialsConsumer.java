package com.mirovel.mobile.sdk.android.internal;

import app.callback.ValueCallback;

import io.reactivex.functions.Consumer;

/*package*/ final class CredentialsConsumer implements Consumer {

  public CredentialsConsumer(final MobileAuthenticationHandler mobileAuthenticationHandler,
                             final ValueCallback valueCallback) {
    this.handler = mobileAuthenticationHandler;
    this.callback = valueCallback;
  }

  private final MobileAuthenticationHandler handler;
  private final ValueCallback callback;

  @Override
  public final void accept(final Object obj) {
    // Hands each transaction response, together with the stored callback, to
    // MobileAuthenticationHandler.startAuthentication. Other input fails the cast.
    MobileAuthenticationHandler.startAuthentication(handler, callback, (TransactionResponse2) obj);
  }
}
