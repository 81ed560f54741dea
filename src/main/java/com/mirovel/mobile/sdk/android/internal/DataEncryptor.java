package com.mirovel.mobile.sdk.android.internal;

import app.exception.StorageException;

import e.b.z;

import i.f.h.c0;
import i.f.h.c_2;
import i.f.h.e0;
import i.f.h.e_2;
import i.f.h.g_2;
import i.f.h.l0.w.h_2;
import i.f.h.l0.w.j;
import i.f.h.l0.w.k;
import i.f.h.m;
import i.f.h.t;
import i.f.h.y;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Date;

public final class DataEncryptor {
  private final KeyRingReader keyProvider;
  private final ReseedingRandom randomSource;

  public byte[] encrypt(final SigningConfig config) {
    try {
      return encryptWithPgp(config);
    } catch (IOException | g_2 exception) {
      throw new StorageException("Failed to encrypt data", exception);
    }
  }

  public DataEncryptor(KeyRingReader keyProvider, ReseedingRandom randomSource) {
    this.keyProvider = keyProvider;
    this.randomSource = randomSource;
  }

  private byte[] encryptWithPgp(SigningConfig signingConfig) throws IOException, g_2 {
    SecureRandom secureRandom = randomSource.getRandom();
    j encryptor = new j(3);
    encryptor.h(false);
    encryptor.g(secureRandom);
    encryptor.f("SC");
    e_2 dataEncryptor = new e_2(encryptor);
    t publicKey = KeyRingReader.findEncryptionPublicKey(signingConfig.getEncodedPublicEncryptionKey());
    k publicKeyEncryption = new k(publicKey);
    publicKeyEncryption.e("SC");
    publicKeyEncryption.f(secureRandom);
    dataEncryptor.b(publicKeyEncryption);
    c_2 compressedContentBuilder = new c_2(1);
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    // Encrypted stream wraps the compressed stream, which wraps the literal data (and optional signature)
    try (OutputStream encryptedStream = dataEncryptor.e(out, new byte[1024]);
         OutputStream compressedStream = compressedContentBuilder.b(encryptedStream)) {
      boolean hasSigningKey = signingConfig.hasSigningKey();
      c0 builder = null;
      if(hasSigningKey) {
        builder = new c0(new i.f.h.l0.w.c_2(1, 8));
        y secretKeyRing = KeyRingReader.findEncryptionKey(signingConfig.getSigningPrivateKey());
        char[] password = signingConfig.getSigningPassPhrase();
        h_2 decryptorBuilder = new h_2();
        decryptorBuilder.c("SC");
        builder.g(0, secretKeyRing.f(decryptorBuilder.b(password)));
        // Signer user id is resolved from the secret key
        String owner = (String) z.w(secretKeyRing)
            .x(MessageBodyMapper.INSTANCE)
            .x(MessageToBytes.INSTANCE)
            .x(IteratorNext.INSTANCE)
            .z(z.n(new StorageException("Could not find any user associated with the secret key")))
            .e();
        e0 writer = new e0();
        writer.b(false, owner);
        builder.j(writer.a());
        builder.e(false).c(compressedStream);
      }

      m literalDataGenerator = new m();
      byte[] input = signingConfig.getInput();
      try (OutputStream literalStream = literalDataGenerator.a(compressedStream, 'b', "", input.length, new Date())) {
        literalStream.write(input);
        if(hasSigningKey) {
          builder.m(input);
          builder.c().a(compressedStream);
        }
      }
    }
    return out.toByteArray();
  }
}
