/*
 * Holds a response whose JSON access_token field Gson fills into a Utf8Bytes, extending
 * ApiResponse and readable through a getter.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class AccessTokenResponse extends ApiResponse {

  @SerializedName("access_token")
  private Utf8Bytes accessToken;

  public AccessTokenResponse() {
  }

  public final Utf8Bytes getAccessToken() {
    return this.accessToken;
  }
}
