/*
 * OkHttp interceptor that sends each request encrypted and decrypts the reply, first running a
 * blocking handshake when the stored password is empty. intercept performs the handshake if needed
 * and then calls proceedWithRetry. When a reply needs a handshake, the call either fails or, on
 * HTTP 410, clears the password and re-enters intercept. retryCount is shared by all requests
 * through this instance and is reset on success or when the limit is hit.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;
import java.security.GeneralSecurityException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HandshakeInterceptor implements Interceptor {
  private int retryCount = 0;
  private final RetryingInterceptor handshakeManager;
  private final MessageExchangeClient requestSigner;
  private final UserProfileHolder handshakeState;

  public HandshakeInterceptor(MessageExchangeClient requestEncoder, RetryingInterceptor handshakeManager, UserProfileHolder handshakeState) {
    this.handshakeManager = handshakeManager;
    this.requestSigner = requestEncoder;
    this.handshakeState = handshakeState;
  }

  @Override
  public Response intercept(final Chain chain) throws IOException {
    if(this.handshakeState.isPasswordEmpty()) {
      retryCount++;
      // Blocks the calling thread until the handshake ends; a non-null Throwable is treated as
      // failure.
      Throwable error = this.handshakeManager.intercept(chain).blockingGet();
      if(error != null) {
        throw new IOException("Failed to perform the handshake", error);
      }
    }

    return this.proceedWithRetry(chain);
  }

  private Response proceedWithRetry(Chain chain) throws IOException {
    try {
      Request request = chain.request();
      Response response = chain.proceed(requestSigner.encryptRequest(request));
      if(needsHandshake(response)) {
        // The response is closed, so that the chain can make the handshake's requests.
        response.close();
        // Limit example: the password is empty and three 410 replies arrive. The count goes 1, 2,
        // 3, and the third 410 throws here and resets the count to 0.
        if(this.retryCount >= 3) {
          this.retryCount = 0;
          throw new IOException("Failed to perform the handshake");
        }

        if(response.code() != 410) {
          throw new IOException("Failed to communicate with backend infrastructure");
        }

        this.handshakeState.clearPassword();
        // Re-entering intercept increments retryCount and runs a new handshake before the request
        // is resent.
        return this.intercept(chain);
      }

      this.retryCount = 0;
      return requestSigner.decryptResponse(response, chain.request());
    } catch (GeneralSecurityException e) {
      throw new IOException("Not able to create a secure request due to a security exception", e);
    }

  }

  private static boolean needsHandshake(Response response) {
    // A status of 400 or higher, or a missing X-Mirovel-Iv header, counts as needing a handshake.
    // So a 200 reply without that header fails as a non-410 reply.
    return response.code() >= 400 || DeviceRegistrar.isNullOrEmpty(response.header("X-Mirovel-Iv"));
  }

}
