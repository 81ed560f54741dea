package com.mirovel.mobile.sdk.android.internal;

import e.b.b_2;

import okhttp3.Interceptor;

public final class RetryingInterceptor {
  private final HandshakeClient source;
  private b_2 cachedResult;

  /**
   * Only DefaultSdkConfig throwables count as retryable.
   */
  static boolean isRetryable(Throwable e) throws Exception {
    return e instanceof DefaultSdkConfig;
  }

  public RetryingInterceptor(HandshakeClient source) {
    this.source = source;
  }

  // The handshake completable is built once and shared by later calls.
  public final b_2 intercept(Interceptor.Chain chain) {
    // Only the first call's chain is captured. Later calls get the same cached object whatever
    // chain they pass.
    if (cachedResult == null) {
      HandshakeClient client = source;
      cachedResult = b_2.r(new InterceptAction(client, chain))
          .z(1L, ErrorPredicate.instance)
          .j(new ReplayTransformer<>());
    }
    return cachedResult;
  }
}
