/*
 * Creates a passphrase-protected OpenPGP RSA key. generate draws a 2048-bit RSA pair from the
 * provider registered as "SC" and rebuilds the private part as OpenPGP secret key material. It
 * then encrypts that material with the passphrase and returns the encoded secret and public keys
 * in an RsaKeyPair. Checked failures at each step are rethrown as StorageException.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.exception.StorageException;

import org.spongycastle.bcpg.RSASecretBCPGKey;
import org.spongycastle.bcpg.PublicKeyPacket;
import org.spongycastle.openpgp.PGPException;
import org.spongycastle.openpgp.PGPKeyPair;
import org.spongycastle.openpgp.operator.PBESecretKeyEncryptor;
import org.spongycastle.openpgp.operator.PGPDigestCalculator;
import org.spongycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.spongycastle.openpgp.operator.jcajce.JcaPGPKeyConverter;
import org.spongycastle.openpgp.PGPPrivateKey;
import org.spongycastle.openpgp.PGPPublicKey;
import org.spongycastle.openpgp.PGPSecretKey;

import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.Date;

public final class RsaKeyGenerator
{
  /**
   * The identity string becomes the key's user ID and the char array becomes its passphrase; the
   * result is self-certified by signing that user ID with the new key.
   */
  private static PGPSecretKey buildSecretKey(String paramString, char[] paramArrayOfChar, KeyPair paramKeyPair)
  {
    PGPPublicKey localPublicKey = createPublicKey(paramKeyPair);
    // Any private key type other than an RSA CRT key would throw ClassCastException here.
    RSAPrivateCrtKey localPrivateKey = (RSAPrivateCrtKey)paramKeyPair.getPrivate();
    BigInteger privateExponent = localPrivateKey.getPrivateExponent();
    BigInteger primeP = localPrivateKey.getPrimeP();
    BigInteger primeQ = localPrivateKey.getPrimeQ();
    // OpenPGP stores RSA secret material as d, p and q, and the remaining CRT values are
    // recomputed from them.
    RSASecretBCPGKey localSecretKeyParameters = new RSASecretBCPGKey(privateExponent, primeP, primeQ);
    // The key ID comes from the public key, so the private key packet pairs with it.
    long keyId = localPublicKey.getKeyID();
    PublicKeyPacket localPublicKeyPacket = localPublicKey.getPublicKeyPacket();
    PGPPrivateKey localPgpPrivateKey = new PGPPrivateKey(keyId, localPublicKeyPacket, localSecretKeyParameters);
    PGPKeyPair localPgpKeyPair = new PGPKeyPair(localPublicKey, localPgpPrivateKey);
    try
    {
      // Two digest calculators are needed: one for the secret-key checksum and one for deriving
      // the key from the passphrase.
      PGPDigestCalculator localChecksumCalculator = new BcPGPDigestCalculatorProvider().get(2);
      PGPDigestCalculator localEncryptorDigest = new BcPGPDigestCalculatorProvider().get(8);
      int keyAlgorithm = localPgpKeyPair.getPublicKey().getAlgorithm();
      org.spongycastle.openpgp.operator.jcajce.JcaPGPContentSignerBuilder localSignerBuilder = new org.spongycastle.openpgp.operator.jcajce.JcaPGPContentSignerBuilder(keyAlgorithm, 8);
      org.spongycastle.openpgp.operator.jcajce.JcePBESecretKeyEncryptorBuilder localEncryptorBuilder = new org.spongycastle.openpgp.operator.jcajce.JcePBESecretKeyEncryptorBuilder(3, localEncryptorDigest);
      // Cipher operations look up the provider registered under the name "SC".
      localEncryptorBuilder.setProvider("SC");
      PBESecretKeyEncryptor localEncryptor = localEncryptorBuilder.build(paramArrayOfChar);
      return new PGPSecretKey(16, localPgpKeyPair, paramString, localChecksumCalculator, null, null, localSignerBuilder, localEncryptor);
    }
    catch (PGPException localException)
    {
      throw new StorageException("Failed to generate key pair", localException);
    }
  }
  
  private static KeyPair generateKeyPair()
  {
    try
    {
      // Uses the same "SC" provider; a missing provider or algorithm becomes StorageException.
      KeyPairGenerator localKeyPairGenerator = KeyPairGenerator.getInstance("RSA", "SC");
      localKeyPairGenerator.initialize(2048);
      return localKeyPairGenerator.generateKeyPair();
    }
    catch (NoSuchProviderException|NoSuchAlgorithmException localNoSuchProviderException)
    {
      throw new StorageException("Failed to generate key pair", localNoSuchProviderException);
    }
  }
  
  public static RsaKeyPair generate(String paramString, char[] paramArrayOfChar)
  {
    try
    {
      PGPSecretKey localSecretKey = buildSecretKey(paramString, paramArrayOfChar, generateKeyPair());
      // Both parts are serialized to bytes here, and an IOException while encoding becomes
      // StorageException.
      return new RsaKeyPair(localSecretKey.getEncoded(), localSecretKey.getPublicKey().getEncoded());
    }
    catch (IOException localException)
    {
      throw new StorageException("Failed to generate key pair", localException);
    }
  }
  
  private static PGPPublicKey createPublicKey(KeyPair paramKeyPair)
  {
    try
    {
      // The creation time is the current clock and becomes part of the public key packet, so it
      // also feeds the key ID.
      return new JcaPGPKeyConverter().getPGPPublicKey(1, paramKeyPair.getPublic(), new Date());
    }
    catch (PGPException localException)
    {
      throw new StorageException("Failed to decode public key", localException);
    }
  }
}
