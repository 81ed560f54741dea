/*
 * Adds a bearer Authorization header to OkHttp requests and reads the current access token from a
 * SessionStore profile.
 */
package com.mirovel.mobile.sdk.android.internal;

import okhttp3.Headers;
import okhttp3.Request;

public final class AuthorizationHeaders {
  private SessionStore tokenSource;

  public AuthorizationHeaders() {
  }

  public AuthorizationHeaders(SessionStore tokenSource) {
    this.tokenSource = tokenSource;
  }

  public static Request addBearerHeader(Request request, ByteArrayValue accessToken) {
    Headers existingHeaders = request.headers();
    StringBuilder headerLine = new StringBuilder("Authorization:");
    // the created builder is not used
    new BasicAuthHeaderBuilder(new Base64Codec());
    // Builds the line "Authorization:Bearer <token>" from the token's string form;
    // Headers.Builder.add splits it at the first colon into a name and a value.
    String bearerAccessToken = headerLine.append("Bearer ".concat(String.valueOf(accessToken))).toString();
    Headers newHeaders = existingHeaders.newBuilder().add(bearerAccessToken).build();
    // OkHttp requests are immutable, so a rebuilt copy is returned.
    return request.newBuilder().headers(newHeaders).build();
  }

  public final String getAccessToken() {
    // Requires the SessionStore constructor, because tokenSource is null otherwise. A missing
    // profile gives null.
    Utf8Bytes profile = this.tokenSource.getProfile();
    return profile == null?null:profile.toString();
  }
}
