/*
 * Mutable slot for one Utf8Bytes token, null until set; OAuthTokenManager.access$2800 writes the
 * access token here.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class TokenHolder {
  private Utf8Bytes token;

  public final void setToken(final Utf8Bytes token) {
    this.token = token;
  }

  public final Utf8Bytes getToken() {
    return token;
  }
}
