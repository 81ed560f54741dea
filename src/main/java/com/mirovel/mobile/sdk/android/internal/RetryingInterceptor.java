package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;

import okhttp3.Interceptor;

public final class RetryingInterceptor {
  private final HandshakeClient source;
  private Completable cachedResult;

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
  public final Completable intercept(Interceptor.Chain chain) {
    // Only the first call's chain is captured. Later calls get the same cached object whatever
    // chain they pass.
    if (cachedResult == null) {
      HandshakeClient client = source;
      cachedResult = Completable.fromAction(new InterceptAction(client, chain))
          .retry(1L, ErrorPredicate.instance)
          .compose(new ReplayTransformer<>());
    }
    return cachedResult;
  }
}
