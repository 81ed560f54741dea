/*
 * OkHttp interceptor that refuses every request while the device reports no network connection,
 * throwing NoNetworkException. Otherwise it passes the request through unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthorizationInterceptor implements Interceptor {

  private final NetworkConnectivity networkConnectivity;

  public AuthorizationInterceptor(final NetworkConnectivity networkConnectivity) {
    this.networkConnectivity = networkConnectivity;
  }

  @Override
  public final Response intercept(final Chain chain) throws IOException {
    // Checked before chain.proceed, so no request reaches the next interceptor while offline.
    if (!networkConnectivity.isNetworkConnected()) {
      throw new NoNetworkException();
    }

    final Request request = chain.request();
    return chain.proceed(request);
  }
}
