package com.mirovel.mobile.sdk.android.internal;

import app.callback.ValueCallback;

import e.b.i0.g_2;

/*package*/ final class CredentialsConsumer implements g_2 {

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
    // MobileAuthenticationHandler.handleTransactionResponse. Other input fails the cast.
    MobileAuthenticationHandler.handleTransactionResponse(handler, callback, (TransactionResponse2) obj);
  }
}
