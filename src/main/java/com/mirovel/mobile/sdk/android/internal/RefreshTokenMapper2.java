/*
 * Given client credentials, requests new tokens using the held refresh token with "refresh_token"
 * and "finger_print" as arguments. The profile id is read from authenticator.request when apply
 * runs, not when the mapper is created.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

final class RefreshTokenMapper2 implements Function<OAuthClientCredentials, SingleSource<TokenResponse>> {

  private final FingerprintAuthenticator authenticator;
  private final HexBytes refreshToken;

  public RefreshTokenMapper2(FingerprintAuthenticator authenticator, HexBytes refreshToken) {
    this.authenticator = authenticator;
    this.refreshToken = refreshToken;
  }

  @Override
  public final SingleSource<TokenResponse> apply(OAuthClientCredentials usernameResource) {
    return authenticator.authApi.requestTokenByScopes(
        usernameResource,
        refreshToken,
        "refresh_token",
        "finger_print",
        authenticator.request.getProfileId()
    );
  }
}
