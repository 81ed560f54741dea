/*
 * OkHttp interceptor that moves to the encrypted handshake path once the server reports an expired
 * session. While PayloadEncryptionPreference is enabled, every request goes straight to
 * HandshakeInterceptor. Otherwise the request is sent plainly, and a 400 reply with error code
 * "6000" enables the preference and resends through HandshakeInterceptor. The preference stays
 * enabled for later requests.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ReauthInterceptor implements Interceptor {
  private final PayloadEncryptionPreference handshakeState;
  private final HandshakeInterceptor handshakeInterceptor;
  private final JsonMapper jsonParser;

  public ReauthInterceptor(PayloadEncryptionPreference handshakeState, HandshakeInterceptor handshakeInternal, JsonMapper jsonParser) {
    this.handshakeState = handshakeState;
    this.handshakeInterceptor = handshakeInternal;
    this.jsonParser = jsonParser;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    if(this.handshakeState.isEnabled()) {
      return this.handshakeInterceptor.intercept(chain);
    } else {
      Response response = chain.proceed(chain.request());
      MediaType contentType = response.body().contentType();
      // bytes() consumes the body, so a reply that is passed through is rebuilt with a new body
      // made from these bytes and the original content type.
      byte[] body = response.body().bytes();
      if(this.isSessionExpired(response.code(), body)) {
        this.handshakeState.enable();
        return this.handshakeInterceptor.intercept(chain);
      } else {
        return response.newBuilder().body(ResponseBody.create(contentType, body)).build();
      }
    }
  }

  private boolean isSessionExpired(int code, byte[] body) {
    if(code != 400) {
      return false;
    } else {
      try {
        Reader reader = new InputStreamReader(new ByteArrayInputStream(body));
        Throwable primary = null;

        boolean expired;
        try {
          ErrorResponse2 errorResponse = this.jsonParser.fromReader(reader, ErrorResponse2.class);
          // Example: a 400 reply with errorCode "6000" gives true. A 400 with any other code, or
          // with JSON that fails to parse, gives false through the outer catch.
          expired = "6000".equals(errorResponse.getErrorCode());
        } catch (Throwable t) {
          primary = t;
          throw t;
        } finally {
          // The reader is closed on both paths. If closing fails after a parse error, that close
          // error is attached as suppressed so the parse error is not hidden.
          if(primary != null) {
            try {
              reader.close();
            } catch (Throwable closeError) {
              primary.addSuppressed(closeError);
            }
          } else {
            reader.close();
          }
        }

        return expired;
      } catch (Exception e) {
        return false;
      }
    }
  }
}
