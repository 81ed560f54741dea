/*
 * Gson model holding the public_key string, which decodePublicKey turns into bytes using Base64
 * flag 2 (NO_WRAP).
 */
package com.mirovel.mobile.sdk.android.internal;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

public class ServerKeyResponse {
  @SerializedName("public_key")
  private String publicKey;

  public final byte[] decodePublicKey() {
    return Base64.decode(publicKey, 2);
  }
}
