package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

/**
 * RxJava Function that takes OAuth client credentials from upstream and calls
 * DefaultAuthenticationHandler.requestRefreshToken with the handler, hex data, key and user
 * profile fixed at construction. It emits whatever that call returns, and any other input type
 * fails the cast.
 */
final class ResultMapper4 implements Function {

  private final DefaultAuthenticationHandler service;

  private final HexBytes dataSource;

  private final String key;

  private final String unused;

  private final UserProfile user;

  public ResultMapper4(final DefaultAuthenticationHandler service, final HexBytes dataSource, final String key, final UserProfile user) {
    this.service = service;
    this.dataSource = dataSource;
    this.key = key;
    this.unused = null;
    this.user = user;
  }

  @Override
  public final Object apply(final Object clientCredentials) {
    return DefaultAuthenticationHandler.requestRefreshToken(service, this.dataSource, this.key, this.user, (OAuthClientCredentials) clientCredentials);
  }
}
