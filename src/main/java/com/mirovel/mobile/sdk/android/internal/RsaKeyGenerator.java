package com.mirovel.mobile.sdk.android.internal;

import app.exception.StorageException;

import i.f.c.c0;
import i.f.c.z;
import i.f.h.g_2;
import i.f.h.i_2;
import i.f.h.l0.d_2;
import i.f.h.l0.n;
import i.f.h.l0.v.c_2;
import i.f.h.l0.w.f_2;
import i.f.h.s;
import i.f.h.t;
import i.f.h.y;

import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.Date;

/**
 * Generates a 2048-bit RSA pair through provider "SC" and wraps it as y under the given name and
 * passphrase. Every failure surfaces as StorageException.
 */
public final class RsaKeyGenerator
{
  private static y buildSecretKey(String paramString, char[] paramArrayOfChar, KeyPair paramKeyPair)
  {
    t localPublicKey = createPublicKey(paramKeyPair);
    // This cast requires the generator to yield CRT private keys. Any other key type throws
    // ClassCastException.
    RSAPrivateCrtKey localPrivateKey = (RSAPrivateCrtKey)paramKeyPair.getPrivate();
    BigInteger privateExponent = localPrivateKey.getPrivateExponent();
    BigInteger primeP = localPrivateKey.getPrimeP();
    BigInteger primeQ = localPrivateKey.getPrimeQ();
    // Only the private exponent and the primes P and Q are carried over.
    c0 localSecretKeyParameters = new c0(privateExponent, primeP, primeQ);
    // The private part takes the public key's g() value as its id, which ties both halves
    // together.
    long keyId = localPublicKey.g();
    z localPublicKeyPacket = localPublicKey.h();
    s localPgpPrivateKey = new s(keyId, localPublicKeyPacket, localSecretKeyParameters);
    i_2 localPgpKeyPair = new i_2(localPublicKey, localPgpPrivateKey);
    try
    {
      n localChecksumCalculator = new c_2().get(2);
      n localEncryptorDigest = new c_2().get(8);
      int keyAlgorithm = localPgpKeyPair.b().d();
      i.f.h.l0.w.c_2 localSignerBuilder = new i.f.h.l0.w.c_2(keyAlgorithm, 8);
      i.f.h.l0.w.i_2 localEncryptorBuilder = new i.f.h.l0.w.i_2(3, localEncryptorDigest);
      localEncryptorBuilder.c("SC");
      // The passphrase array is passed on as is and is not cleared here.
      d_2 localEncryptor = localEncryptorBuilder.b(paramArrayOfChar);
      return new y(16, localPgpKeyPair, paramString, localChecksumCalculator, null, null, localSignerBuilder, localEncryptor);
    }
    catch (g_2 localException)
    {
      throw new StorageException("Failed to generate key pair", localException);
    }
  }
  
  private static KeyPair generateKeyPair()
  {
    try
    {
      KeyPairGenerator localKeyPairGenerator = KeyPairGenerator.getInstance("RSA", "SC");
      // The key size is fixed at 2048 bits for every key created.
      localKeyPairGenerator.initialize(2048);
      return localKeyPairGenerator.generateKeyPair();
    }
    catch (NoSuchProviderException|NoSuchAlgorithmException localNoSuchProviderException)
    {
      // A missing provider or algorithm gets the same message as the later steps.
      throw new StorageException("Failed to generate key pair", localNoSuchProviderException);
    }
  }
  
  public static RsaKeyPair generate(String paramString, char[] paramArrayOfChar)
  {
    try
    {
      y localSecretKey = buildSecretKey(paramString, paramArrayOfChar, generateKeyPair());
      // The first constructor argument fills privateKey and the second fills publicKey.
      return new RsaKeyPair(localSecretKey.g(), localSecretKey.i().f());
    }
    catch (IOException localException)
    {
      throw new StorageException("Failed to generate key pair", localException);
    }
  }
  
  private static t createPublicKey(KeyPair paramKeyPair)
  {
    try
    {
      // The public key is stamped with the current time at generation.
      return new f_2().c(1, paramKeyPair.getPublic(), new Date());
    }
    catch (g_2 localException)
    {
      throw new StorageException("Failed to decode public key", localException);
    }
  }
}
