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

  // A call that finds no handshake running builds one with its own chain; calls that come while
  // it runs share it.
  public final synchronized Completable intercept(Interceptor.Chain chain) {
    if (cachedResult == null) {
      HandshakeClient client = source;
      cachedResult = Completable.fromAction(new InterceptAction(client, chain))
          .retry(1L, ErrorPredicate.instance)
          .doFinally(this::endHandshake)
          .compose(new ReplayTransformer<>());
    }
    return cachedResult;
  }

  // Once the handshake has ended, the next call builds a new one.
  private synchronized void endHandshake() {
    cachedResult = null;
  }
}
