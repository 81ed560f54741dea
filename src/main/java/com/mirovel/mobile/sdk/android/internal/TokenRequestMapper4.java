package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

/**
 * Maps the {@link OAuthClientCredentials} used in {@link UserRegistrar#registerUser(String, String)}
 * through the {@link BasicAuthHeaderBuilder}.
 */
final class TokenRequestMapper4 implements Function {

  private final BasicAuthHeaderBuilder tokenMapper;

  public TokenRequestMapper4(BasicAuthHeaderBuilder tokenMapper) {
    this.tokenMapper = tokenMapper;
  }

  @Override
  public Object apply(final Object o) {
    // Input must be OAuthClientCredentials, or the cast throws ClassCastException; the result is
    // whatever fromCredentials returns.
    OAuthClientCredentials endpoint = (OAuthClientCredentials)o;
    return tokenMapper.fromCredentials(endpoint);
  }
}
