/*
 * Produces an OpenPGP message for a SigningConfig: the input is written as literal data inside a
 * compressed packet, which is in turn encrypted with AES-256 to the public key taken from the
 * config. When the config carries a signing key, a one-pass signature packet goes before the
 * literal data and the signature after it, made with the private key unlocked by the config's pass
 * phrase. encrypt is the public entry and wraps IO and PGP failures in StorageException, while
 * KeyRingReader's static lookups resolve both keys.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.exception.StorageException;

import io.reactivex.Single;

import org.spongycastle.bcpg.SymmetricKeyAlgorithmTags;
import org.spongycastle.openpgp.PGPSignatureGenerator;
import org.spongycastle.openpgp.PGPCompressedDataGenerator;
import org.spongycastle.openpgp.PGPSignatureSubpacketGenerator;
import org.spongycastle.openpgp.PGPEncryptedDataGenerator;
import org.spongycastle.openpgp.PGPException;
import org.spongycastle.openpgp.operator.jcajce.JcePBESecretKeyDecryptorBuilder;
import org.spongycastle.openpgp.operator.jcajce.JcePGPDataEncryptorBuilder;
import org.spongycastle.openpgp.operator.jcajce.JcePublicKeyKeyEncryptionMethodGenerator;
import org.spongycastle.openpgp.PGPLiteralDataGenerator;
import org.spongycastle.openpgp.PGPPublicKey;
import org.spongycastle.openpgp.PGPSecretKey;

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
    } catch (IOException | PGPException exception) {
      // Only IOException and PGPException are wrapped; runtime failures, such as the
      // StorageException raised when no signer user id is found, propagate unchanged.
      throw new StorageException("Failed to encrypt data", exception);
    }
  }

  public DataEncryptor(KeyRingReader keyProvider, ReseedingRandom randomSource) {
    this.keyProvider = keyProvider;
    this.randomSource = randomSource;
  }

  private byte[] encryptWithPgp(SigningConfig signingConfig) throws IOException, PGPException {
    SecureRandom secureRandom = randomSource.getRandom();
    JcePGPDataEncryptorBuilder encryptor = new JcePGPDataEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256);
    // Adds an integrity packet so that changes to the ciphertext are detected on decryption.
    encryptor.setWithIntegrityPacket(true);
    encryptor.setSecureRandom(secureRandom);
    encryptor.setProvider("SC");
    PGPEncryptedDataGenerator dataEncryptor = new PGPEncryptedDataGenerator(encryptor);
    PGPPublicKey publicKey = KeyRingReader.findEncryptionPublicKey(signingConfig.getEncodedPublicEncryptionKey());
    JcePublicKeyKeyEncryptionMethodGenerator publicKeyEncryption = new JcePublicKeyKeyEncryptionMethodGenerator(publicKey);
    publicKeyEncryption.setProvider("SC");
    publicKeyEncryption.setSecureRandom(secureRandom);
    dataEncryptor.addMethod(publicKeyEncryption);
    PGPCompressedDataGenerator compressedContentBuilder = new PGPCompressedDataGenerator(1);
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    // Encrypted stream wraps the compressed stream, which wraps the literal data (and optional signature)
    try (OutputStream encryptedStream = dataEncryptor.open(out, new byte[1024]);
         OutputStream compressedStream = compressedContentBuilder.open(encryptedStream)) {
      boolean hasSigningKey = signingConfig.isSigningKeyProvided();
      // Stays null when no signing key is given; every later use is guarded by hasSigningKey.
      PGPSignatureGenerator builder = null;
      if(hasSigningKey) {
        builder = new PGPSignatureGenerator(new org.spongycastle.openpgp.operator.jcajce.JcaPGPContentSignerBuilder(1, 8));
        PGPSecretKey secretKeyRing = KeyRingReader.findSigningKey(signingConfig.getSigningPrivateKey());
        // The pass phrase unlocks the secret key; a wrong one makes extractPrivateKey throw
        // PGPException, which encrypt wraps.
        char[] password = signingConfig.getSigningPassPhrase();
        JcePBESecretKeyDecryptorBuilder decryptorBuilder = new JcePBESecretKeyDecryptorBuilder();
        decryptorBuilder.setProvider("SC");
        builder.init(0, secretKeyRing.extractPrivateKey(decryptorBuilder.build(password)));
        // Signer user id is resolved from the secret key
        String owner = (String) Single.just(secretKeyRing)
            .map(MessageBodyMapper.INSTANCE)
            .map(MessageToBytes.INSTANCE)
            .map(IteratorNext.INSTANCE)
            .onErrorResumeNext(Single.error(new StorageException("Could not find any user associated with the secret key")))
            .blockingGet();
        PGPSignatureSubpacketGenerator writer = new PGPSignatureSubpacketGenerator();
        writer.setSignerUserID(false, owner);
        builder.setHashedSubpackets(writer.generate());
        builder.generateOnePassVersion(false).encode(compressedStream);
      }

      PGPLiteralDataGenerator literalDataGenerator = new PGPLiteralDataGenerator();
      byte[] input = signingConfig.getInput();
      // Literal packet is opened in binary mode with an empty file name, the input length and the
      // current time; the declared length must equal the bytes written below.
      try (OutputStream literalStream = literalDataGenerator.open(compressedStream, 'b', "", input.length, new Date())) {
        literalStream.write(input);
        if(hasSigningKey) {
          // The signature is computed over exactly the bytes written as literal data and is
          // encoded into the compressed stream after that data.
          builder.update(input);
          builder.generate().encode(compressedStream);
        }
      }
    }
    // Read only after both streams have closed; try-with-resources closes the compressed stream
    // first, so its data is flushed through the encryptor before the encrypted packet is finished.
    return out.toByteArray();
  }
}
