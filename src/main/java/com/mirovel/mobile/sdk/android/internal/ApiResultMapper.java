package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

/*package*/ final class ApiResultMapper implements Function {

  public ApiResultMapper(MobileAuthenticationHandler mobileAuthenticationHandler) {
    this.handler = mobileAuthenticationHandler;
  }

  private final MobileAuthenticationHandler handler;

  /**
   * Casts the input to TransactionResponse2 and returns the mapping made by
   * MobileAuthenticationHandler.checkAccess.
   */
  @Override
  public final Object apply(final Object obj) {
    return MobileAuthenticationHandler.checkAccess(handler, (TransactionResponse2) obj);
  }
}
