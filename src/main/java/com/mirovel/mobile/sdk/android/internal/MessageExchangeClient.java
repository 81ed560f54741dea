/*
 * Wraps HTTP requests into an encrypted message-exchange call and unwraps the replies.
 * encryptRequest serializes a request, encrypts it with a key derived from the stored password and
 * generated id, and posts it to one fixed endpoint with the session id and IV in headers;
 * decryptResponse reads the IV header and body of the reply, decrypts with a freshly derived key
 * and rebuilds a Response for the original request. Both calls must see the same password and
 * generated id, or decryption fails.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import java.io.IOException;
import java.net.URL;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class MessageExchangeClient {
  private final String baseUrl;
  private final AesCipher2 messageCipher;
  private final HttpRequestConverter messageSerializer;
  private final KeyDeriver keyDeriver;
  private final UserProfileHolder sessionStore;

  public MessageExchangeClient(
      final MirovelClientConfigModel configModel,
      final AesCipher2 messageCipher,
      final HttpRequestConverter messageSerializer,
      final KeyDeriver keyDeriver,
      final UserProfileHolder sessionStore
  ) {
    baseUrl = configModel.getBaseUrl();
    this.messageCipher = messageCipher;
    this.messageSerializer = messageSerializer;
    this.keyDeriver = keyDeriver;
    this.sessionStore = sessionStore;
  }

  private SecretKey getSecretKey() throws GeneralSecurityException {
    // Refuses to derive a key from an empty password, raising a checked exception that both
    // encrypt and decrypt paths pass on to their callers.
    if(sessionStore.isPasswordEmpty()) {
      throw new GeneralSecurityException("Unable to create secret key");
    }
    // The generated id is used both as the salt here and as the X-Mirovel-Session-Id header.
    return keyDeriver.deriveKey(sessionStore.getPassword(), sessionStore.getGeneratedId());
  }

  // Wraps the original request into an encrypted message-exchange request
  public Request encryptRequest(final Request serverRequest) throws GeneralSecurityException, IOException {
    final String message = messageSerializer.toSignedRequest(serverRequest);
    final KeyValuePair fullResponse = messageCipher.encrypt(message, getSecretKey());
    // The path starts with a slash, so URL resolution drops any path in baseUrl and keeps only its
    // scheme, host and port.
    return new Request.Builder()
        .url(new URL(new URL(baseUrl), "/secp/v1/message-exchange"))
        .addHeader("X-Mirovel-Session-Id", sessionStore.getGeneratedId())
        .addHeader("X-Mirovel-Iv", fullResponse.toEncodedString())
        .post(RequestBody.create(MediaType.parse("application/encrypted"), fullResponse.getKeyBytes()))
        .build();
  }

  public Response decryptResponse(
      final Response serverResponse,
      final Request serverRequest
  ) throws IOException, GeneralSecurityException {
    // body().bytes() reads the whole body, which OkHttp lets be read only once.
    final KeyValuePair pair = KeyValuePair.createFromEncoded(serverResponse.body().bytes(), serverResponse.header("X-Mirovel-Iv"));
    final SecretKey secretKey = getSecretKey();
    final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    // AES-GCM checks its tag, so a wrong key or an altered body or IV makes doFinal throw a
    // GeneralSecurityException instead of returning wrong text.
    cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(pair.getValueBytes()));
    final String decrypted = new String(cipher.doFinal(pair.getKeyBytes()), CharsetConstants.utf8);
    return messageSerializer.toResponse(decrypted, serverRequest);
  }
}
