/*
 * Decrypts an OpenPGP message held in an EncryptedPayload2 and returns the literal data bytes,
 * checking a one-pass signature when the payload is marked signed. The static decrypt wraps
 * decryptPayload so that PGP and IO failures reach callers as StorageException. decryptPayload
 * reads packets in a fixed order: the encrypted data list, then a compressed packet, then an
 * optional one-pass signature list, the literal data and the trailing signature list. The private
 * key is found in the payload's encoded key ring by the recipient key ID and unlocked with the
 * payload's pass phrase.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.exception.StorageException;

import org.apache.commons.io.IOUtils;

import org.spongycastle.openpgp.PGPCompressedData;
import org.spongycastle.openpgp.PGPSignatureList;
import org.spongycastle.openpgp.PGPEncryptedDataList;
import org.spongycastle.openpgp.PGPException;
import org.spongycastle.openpgp.PGPUtil;
import org.spongycastle.openpgp.jcajce.JcaPGPObjectFactory;
import org.spongycastle.openpgp.PGPLiteralData;
import org.spongycastle.openpgp.operator.jcajce.JcaPGPDigestCalculatorProviderBuilder;
import org.spongycastle.openpgp.operator.jcajce.JcePBESecretKeyDecryptorBuilder;
import org.spongycastle.openpgp.PGPObjectFactory;
import org.spongycastle.openpgp.PGPOnePassSignature;
import org.spongycastle.openpgp.PGPOnePassSignatureList;
import org.spongycastle.openpgp.PGPPrivateKey;
import org.spongycastle.openpgp.PGPPublicKeyEncryptedData;
import org.spongycastle.openpgp.PGPSecretKey;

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
   * Static entry point that needs no instance; a PGPException or IOException from parsing is
   * rethrown as StorageException with the original kept as its cause.
   */
  public static byte[] decrypt(EncryptedPayload2 encrypted) {
    try {
      return decryptPayload(encrypted);
    } catch (PGPException | IOException e) {
      throw new StorageException("Failed to decrypt data", e);
    }
  }

  private static byte[] decryptPayload(EncryptedPayload2 encrypted) throws IOException, PGPException {
    byte[] encryptedMessage = encrypted.getEncryptedInput();
    ByteArrayInputStream encryptedByteStream = new ByteArrayInputStream(encryptedMessage);

    // The decoder stream accepts both ASCII-armored and binary input.
    InputStream decodedStream = PGPUtil.getDecoderStream(encryptedByteStream);
    PGPObjectFactory encodedObjects = new JcaPGPObjectFactory(decodedStream);
    Object firstObject = encodedObjects.nextObject();
    // Another packet may come before the encrypted data list, so when the first object is not a
    // list the next one is taken instead; if that one is not a list either, the cast fails.
    PGPEncryptedDataList encryptedWrapper =
        !(firstObject instanceof PGPEncryptedDataList) ? (PGPEncryptedDataList) encodedObjects.nextObject() : (PGPEncryptedDataList) firstObject;

    // Only the first encrypted-data entry is used, and it has to be public-key encrypted or the
    // cast fails.
    PGPPublicKeyEncryptedData encryptedData = (PGPPublicKeyEncryptedData) encryptedWrapper.getEncryptedDataObjects().next();
    long keyId = encryptedData.getKeyID();

    // The secret key is looked up by that key ID in the payload's own encoded key ring.
    PGPSecretKey privateKey = KeyRingReader.findPrivateKey(encrypted.getEncodedPrivateKey(), keyId);

    JcaPGPDigestCalculatorProviderBuilder providerBuilder = new JcaPGPDigestCalculatorProviderBuilder();
    // The digest calculator and the secret-key decryptor both use the JCA provider registered
    // under the name SC, so that provider has to be installed before this runs.
    providerBuilder.setProvider("SC");
    org.spongycastle.openpgp.operator.PGPDigestCalculatorProvider decryptorBuilder = providerBuilder.build();

    JcePBESecretKeyDecryptorBuilder decryptorFactoryBuilder = new JcePBESecretKeyDecryptorBuilder(decryptorBuilder);
    decryptorFactoryBuilder.setProvider("SC");

    // The pass phrase unlocks the secret key; a wrong phrase makes the extraction throw
    // PGPException, which decrypt reports as StorageException.
    PGPPrivateKey sessionKey = privateKey.extractPrivateKey(decryptorFactoryBuilder.build(encrypted.getPassPhrase()));
    // The data is decrypted through the lightweight Bc factory using the unlocked private key, so
    // this step does not go through the SC provider.
    InputStream decryptedStream = encryptedData.getDataStream(new org.spongycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory(sessionKey));

    PGPObjectFactory decryptedObject = new JcaPGPObjectFactory(decryptedStream);
    Object defectedDataPacket = decryptedObject.nextObject();
    InputStream dataStream;

    // Only compressed content is accepted at this point; a literal packet directly after
    // decryption is rejected as an invalid format.
    if (defectedDataPacket instanceof PGPCompressedData) {
      PGPCompressedData decryptedData = (PGPCompressedData) defectedDataPacket;
      dataStream = decryptedData.getDataStream();
    }
    else {
      throw new StorageException("Invalid message format");
    }

    PGPObjectFactory literalWrapper = new JcaPGPObjectFactory(dataStream);
    Object response = literalWrapper.nextObject();

    PGPOnePassSignature onePassSignature = null;
    boolean signed = encrypted.isSigned();

    // For a signed payload, a one-pass signature list must come first inside the compressed data,
    // and its first entry is initialised with the signer's public key before the literal data is
    // read.
    if (signed) {
      if (!(response instanceof PGPOnePassSignatureList)) {
        throw new StorageException("Cannot verify not signed message");
      }

      onePassSignature = ((PGPOnePassSignatureList) response).get(0);
      onePassSignature.init(new PaddedSignatureVerifierFactory(),
          KeyRingReader.findEncryptionPublicKey(encrypted.getSigningPublicKey()));

      // This moves past the signature list so that response points at the literal data in both the
      // signed and the unsigned path.
      response = literalWrapper.nextObject();
    }

    if (!(response instanceof PGPLiteralData)) {
      throw new StorageException("Invalid message format");
    }

    PGPLiteralData decryptedData = (PGPLiteralData) response;

    // The whole literal body is read into memory, and for signed payloads the signature is
    // computed over these same bytes.
    byte[] entityData = IOUtils.toByteArray(decryptedData.getDataStream());

    if(signed) {
      onePassSignature.update(entityData);

      // The signature list follows the literal data, so it can only be read once the data stream
      // is drained, and only its first signature is checked.
      PGPSignatureList signature = (PGPSignatureList) literalWrapper.nextObject();

      // A mismatch throws PGPException, which decrypt turns into StorageException.
      if (!onePassSignature.verify(signature.get(0))) {
        throw new PGPException("Signature verification failed");
      }
    }

    // This check runs last, once the data and the signature are read, as verify drains the rest
    // of the stream.
    if (encryptedData.isIntegrityProtected() && !encryptedData.verify()) {
      throw new PGPException("Message failed integrity check");
    }

    return entityData;
  }
}
