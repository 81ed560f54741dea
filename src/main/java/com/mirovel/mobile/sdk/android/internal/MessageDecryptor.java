package com.mirovel.mobile.sdk.android.internal;

import app.exception.StorageException;

import i.f.h.b_2;
import i.f.h.d0;
import i.f.h.f_2;
import i.f.h.g_2;
import i.f.h.h0;
import i.f.h.k0.a_2;
import i.f.h.l;
import i.f.h.l0.w.e_2;
import i.f.h.l0.w.h_2;
import i.f.h.o;
import i.f.h.p;
import i.f.h.q;
import i.f.h.s;
import i.f.h.u;
import i.f.h.y;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Message decryption utils
 */
public final class MessageDecryptor {
  private final KeyRingReader keyProvider;

  public MessageDecryptor(KeyRingReader keyProvider) {
    this.keyProvider = keyProvider;
  }

  /**
   * Only g_2 and IOException are wrapped in StorageException. A StorageException thrown by the
   * steps below passes through unchanged.
   */
  public static byte[] decrypt(EncryptedPayload2 encrypted) {
    try {
      return decryptPayload(encrypted);
    } catch (g_2 | IOException e) {
      throw new StorageException("Failed to decrypt data", e);
    }
  }

  private static byte[] decryptPayload(EncryptedPayload2 encrypted) throws IOException, g_2 {
    byte[] encryptedMessage = encrypted.getEncryptedInput();
    ByteArrayInputStream encryptedByteStream = new ByteArrayInputStream(encryptedMessage);

    InputStream decodedStream = h0.b(encryptedByteStream);
    o encodedObjects = new a_2(decodedStream);
    // Another object may come before the wrapper. In that case the next object is read and cast,
    // and any other type there throws ClassCastException.
    Object firstObject = encodedObjects.c();
    f_2 encryptedWrapper =
        !(firstObject instanceof f_2) ? (f_2) encodedObjects.c() : (f_2) firstObject;

    // Only the first entry is used, and its key id selects the private key.
    u encryptedData = (u) encryptedWrapper.c().next();
    long keyId = encryptedData.e();

    y privateKey = KeyRingReader.findPrivateKey(encrypted.getEncodedPrivateKey(), keyId);

    e_2 providerBuilder = new e_2();
    // Both builders name the same provider, "SC".
    providerBuilder.c("SC");
    i.f.h.l0.o decryptorBuilder = providerBuilder.b();

    h_2 decryptorFactoryBuilder = new h_2(decryptorBuilder);
    decryptorFactoryBuilder.c("SC");

    s sessionKey = privateKey.f(decryptorFactoryBuilder.b(encrypted.getPassPhrase()));
    InputStream decryptedStream = encryptedData.d(new i.f.h.l0.v.e_2(sessionKey));

    o decryptedObject = new a_2(decryptedStream);
    Object defectedDataPacket = decryptedObject.c();
    InputStream dataStream;

    if (defectedDataPacket instanceof b_2) {
      b_2 decryptedData = (b_2) defectedDataPacket;
      dataStream = decryptedData.b();
    }
    else {
      throw new StorageException("Invalid message format");
    }

    o literalWrapper = new a_2(dataStream);
    Object response = literalWrapper.c();

    p onePassSignature = null;
    boolean signed = encrypted.isSigned();

    // Signed input must begin with a q object; otherwise it fails before any data is read.
    if (signed) {
      if (!(response instanceof q)) {
        throw new StorageException("Cannot verify not signed message");
      }

      onePassSignature = ((q) response).c(0);
      onePassSignature.d(new PaddedSignatureVerifierFactory(),
          KeyRingReader.findEncryptionPublicKey(encrypted.getSigningPublicKey()));

      // The data object follows the q object, so the reader advances once more.
      response = literalWrapper.c();
    }

    if (!(response instanceof l)) {
      throw new StorageException("Invalid message format");
    }

    l decryptedData = (l) response;

    // This check runs before the data bytes are read.
    if (encryptedData.a() && !encryptedData.b()) {
      throw new g_2("Message failed integrity check");
    }

    // All data must be consumed before the signature update, because the next object is read from
    // the same stream afterwards.
    byte[] entityData = i.a.a.a.e_2.l(decryptedData.a());

    if(signed) {
      onePassSignature.f(entityData);

      // The object after the data is cast to d0, and its first entry is checked against the bytes.
      d0 signature = (d0) literalWrapper.c();

      if (!onePassSignature.g(signature.c(0))) {
        throw new g_2("Signature verification failed");
      }
    }

    return entityData;
  }
}
