package com.mirovel.mobile.sdk.android.internal;

import e.b.d0;

import io.reactivex.functions.Function;

final class RefreshTokenMapper2 implements Function<OAuthClientCredentials, d0<TokenResponse>> {

  private final FingerprintAuthenticator authenticator;
  private final HexBytes refreshToken;

  public RefreshTokenMapper2(FingerprintAuthenticator authenticator, HexBytes refreshToken) {
    this.authenticator = authenticator;
    this.refreshToken = refreshToken;
  }

  @Override
  public final d0<TokenResponse> apply(OAuthClientCredentials usernameResource) {
    return authenticator.authApi.requestTokenByScopes(
        usernameResource,
        refreshToken,
        "refresh_token",
        "finger_print",
        authenticator.request.getProfileId()
    );
  }
}
