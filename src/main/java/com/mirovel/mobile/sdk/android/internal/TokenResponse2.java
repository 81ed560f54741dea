/*
 * API response whose oauth_token JSON field Gson reads into accessToken; it stays null when that
 * field is absent.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class TokenResponse2 extends ApiResponse {

  @SerializedName("oauth_token")
  private TokenResponse accessToken;

  public final TokenResponse getAccessToken() {
    return accessToken;
  }
}
