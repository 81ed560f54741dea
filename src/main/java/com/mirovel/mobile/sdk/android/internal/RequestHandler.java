package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the SDK's user agent in X-Mirovel-User-Agent and an empty User-Agent, as the client
 * validate request that ValidateRequestBuilder builds does.
 */
public final class RequestHandler implements Interceptor {

  private final String userAgent;

  public RequestHandler(final UserAgentProvider userAgentProvider) {
    this.userAgent = userAgentProvider.getUserAgent();
  }

  @Override
  public final Response intercept(final Chain chain) throws IOException {
    final Request request = chain.request().newBuilder()
        .removeHeader("User-Agent")
        .addHeader("User-Agent", "")
        .addHeader("X-Mirovel-User-Agent", userAgent)
        .build();
    return chain.proceed(request);
  }
}
