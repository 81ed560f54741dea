package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

/*package*/ final class ApiResultMapper implements o {

  public ApiResultMapper(MobileAuthenticationHandler mobileAuthenticationHandler) {
    this.handler = mobileAuthenticationHandler;
  }

  private final MobileAuthenticationHandler handler;

  /**
   * Casts the input to TransactionResponse2 and returns the mapping made by
   * MobileAuthenticationHandler.mapTransactionResponse.
   */
  @Override
  public final Object apply(final Object obj) {
    return MobileAuthenticationHandler.mapTransactionResponse(handler, (TransactionResponse2) obj);
  }
}
