package com.mirovel.mobile.sdk.android.internal;

import c.b.c.x.c_2;

public class TokenResponse2 extends ApiResponse {

  @c_2("oauth_token")
  private TokenResponse accessToken;

  /**
   * Returns the field as stored, so null if it was never filled.
   */
  public final TokenResponse getAccessToken() {
    return accessToken;
  }
}
