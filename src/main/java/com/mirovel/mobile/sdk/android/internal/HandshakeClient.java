/*
 * Performs a two-step key-exchange handshake with the server inside an OkHttp interceptor chain
 * and stores the resulting session key. performHandshake loads or creates a persistent secret,
 * seeds keyExchange with it, posts a challenge to the init endpoint, answers the reply at the
 * finish endpoint, then verifies the proof and derives the key. Both requests go through
 * chain.proceed with the same app headers and identifier. Failures surface as HandshakeException,
 * or as DefaultSdkConfig for status 409 or 410.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.net.URL;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

public final class HandshakeClient {
  private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
  /**
   * performHandshake sets this field before either request is built, and initHandshake and
   * finishHandshake both read it. Calling them first would find it null. Each handshake replaces
   * it.
   */
  SrpHandshake keyExchange;

  private final MirovelClientConfigModel config;
  final ZipArchiveReader encoder;
  private final JsonMapper serializer;
  final ReseedingRandom randomGenerator;
  final UserProfileHolder storage;
  final StorageFactory keyExchangeFactory;
  public HandshakeClient(MirovelClientConfigModel serverConfig, ZipArchiveReader zipArchiveReader, JsonMapper jsonMapper, ReseedingRandom reseedingRandom,
      UserProfileHolder userProfileHolder, StorageFactory storageFactory) {
    config = serverConfig;
    encoder = zipArchiveReader;
    serializer = jsonMapper;
    randomGenerator = reseedingRandom;
    storage = userProfileHolder;
    keyExchangeFactory = storageFactory;
  }

  /**
   * Second step: sends the identifier with the key exchange's answer to the init reply and expects
   * a ZkpProof back. Any failure while building or sending is wrapped in HandshakeException.
   */
  final Participant finishHandshake(Interceptor.Chain chain, ZkProofData proofData, String str) throws HandshakeException {
    Response proceed;
    try {
      proceed = chain.proceed(buildRequest(serializer.toJson(new SessionResponse<>(str, keyExchange.processChallenge(proofData))),
          new URL(new URL(config.getBaseUrl()), "/secp/v1/handshake/finish")));
    } catch (Exception e) {
      throw new HandshakeException(e);
    }
    return parseResponse(proceed, ZkpProof.class);
  }

  /**
   * The body is read before the status is checked, so a read failure becomes HandshakeException
   * for any code. A 200 response is deserialized into cls. A 409 or 410 throws DefaultSdkConfig.
   * Any other code throws HandshakeException with no cause, and the body text is discarded.
   */
  private <T extends Participant> Participant parseResponse(Response response, Class<T> cls) throws HandshakeException {
    String str;
    int code = response.code();
    try {
      str = response.body().string();
      if (200 == code) {
        return serializer.fromJson(str, cls);
      }
    } catch (Exception e) {
      throw new HandshakeException(e);
    }
    if (code != 409 && code != 410) {
      throw new HandshakeException();
    }
    throw new DefaultSdkConfig();
  }

  /**
   * First step: sends the identifier with a fresh challenge from keyExchange and expects
   * ZkProofData back.
   */
  private Participant initHandshake(Interceptor.Chain chain, String str) throws HandshakeException {
    Response proceed;
    try {
      // The path is absolute, so it replaces any path in the base URL. A base whose path is /api/
      // still resolves to /secp/v1/handshake/init on the same host.
      proceed = chain.proceed(buildRequest(serializer.toJson(new SessionResponse<>(str, keyExchange.createChallenge())),
          new URL(new URL(config.getBaseUrl()), "/secp/v1/handshake/init")));
    } catch (Exception e) {
      throw new HandshakeException(e);
    }
    return parseResponse(proceed, ZkProofData.class);
  }

  /**
   * Every handshake request carries the three app headers from config and posts str as a UTF-8
   * JSON body to url.
   */
  private Request buildRequest(String str, URL url) {
    return new Request.Builder()
        .addHeader("X-Mirovel-App-Identifier", config.getAppIdentifier())
        .addHeader("X-Mirovel-App-Platform", config.getAppPlatform())
        .addHeader("X-Mirovel-App-Version", config.getAppVersion())
        .post(RequestBody.create(JSON_MEDIA_TYPE, str))
        .url(url)
        .build();
  }

  // Runs the init and finish handshake steps; the secret is generated and stored on first use.
  static void performHandshake(HandshakeClient client, Interceptor.Chain chain) {
    try {
      // The same identifier must accompany both the init and the finish request.
      String identifier = client.storage.generateId();
      String secret = client.storage.getProfileId();
      // This runs only when no secret is stored yet: 32 random bytes are encoded, blocking on the
      // Rx result, and then saved, so later handshakes reuse the same secret.
      if (secret == null) {
        secret = (String) client.encoder.encodeBytes(client.randomGenerator.nextBytes(32)).blockingGet();
        client.storage.setProfileId(secret);
      }
      client.keyExchange = client.keyExchangeFactory.createStorage(secret);
      // Init must complete before finish, because finish answers the init reply.
      ZkpProof proof = (ZkpProof) client.finishHandshake(chain, (ZkProofData) client.initHandshake(chain, identifier), identifier);
      try {
        // The proof is checked before the session key is derived and stored. If either step fails,
        // the error is wrapped in HandshakeException and nothing is stored.
        client.keyExchange.submitResponse(proof);
        byte[] sessionKey = client.keyExchange.computeSecret(proof);
        client.storage.setPassword(sessionKey);
        return;
      } catch (Exception e) {
        throw new HandshakeException(e);
      }
    } catch (Throwable thrown) {
      // Checked exceptions, including HandshakeException, leave this method unwrapped even though
      // it declares no throws clause.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable propagates unchanged. The return type only lets
    // callers write throw in front of the call.
    throw (T) thrown;
  }
}
