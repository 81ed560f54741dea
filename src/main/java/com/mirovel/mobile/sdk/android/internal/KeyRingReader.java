/*
 * Parses OpenPGP key material from byte arrays and picks keys from it. The private parsers accept
 * armored or binary input and turn decode failures into StorageException. The public methods then
 * select the first signing secret key, the first encryption public key, or a secret key by ID.
 * Nothing is cached, so every call parses its input again.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.exception.StorageException;

import org.spongycastle.openpgp.PGPSecretKeyRingCollection;
import org.spongycastle.openpgp.PGPException;
import org.spongycastle.openpgp.PGPUtil;
import org.spongycastle.openpgp.jcajce.JcaPGPPublicKeyRingCollection;
import org.spongycastle.openpgp.PGPPublicKey;
import org.spongycastle.openpgp.PGPPublicKeyRing;
import org.spongycastle.openpgp.PGPPublicKeyRingCollection;
import org.spongycastle.openpgp.PGPSecretKey;
import org.spongycastle.openpgp.PGPSecretKeyRing;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

public final class KeyRingReader
{
  public static PGPSecretKey findSigningKey(byte[] paramArrayOfByte)
  {
    // Scans every ring in order and returns the first key whose isSigningKey() is true. If none is found, it
    // throws IllegalArgumentException, not StorageException.
    Iterator<PGPSecretKeyRing> localIterator = parseSecretKeyRing(paramArrayOfByte).getKeyRings();
    while (localIterator.hasNext())
    {
      Iterator<PGPSecretKey> localKeyIterator = localIterator.next().getSecretKeys();
      while (localKeyIterator.hasNext())
      {
        PGPSecretKey localKey = localKeyIterator.next();
        if (localKey.isSigningKey()) {
          return localKey;
        }
      }
    }
    throw new IllegalArgumentException("Can't find encryption key in key ring.");
  }
  
  /**
   * Looks the ID up across every secret ring in the collection; a missing key and a PGPException
   * during lookup both become StorageException.
   */
  public static PGPSecretKey findPrivateKey(byte[] paramArrayOfByte, long paramLong)
  {
    try
    {
      // Parse failures already arrive as StorageException from parseSecretKeyRing and are not
      // caught here.
      PGPSecretKey localKey = parseSecretKeyRing(paramArrayOfByte).getSecretKey(paramLong);
      if (localKey != null) {
        return localKey;
      }
    }
    catch (PGPException localException)
    {
      throw new StorageException("Failed to decode private key", localException);
    }
    // Reached only when no ring holds a key with that ID.
    throw new StorageException("Failed to find private key");
  }
  
  private static PGPPublicKeyRingCollection parsePublicKeyRing(byte[] paramArrayOfByte)
  {
    try
    {
      // getDecoderStream detects ASCII armor and decodes it; otherwise it reads the bytes as
      // binary packets.
      InputStream localStream = PGPUtil.getDecoderStream(new ByteArrayInputStream(paramArrayOfByte));
      return new JcaPGPPublicKeyRingCollection(localStream);
    }
    catch (IOException|PGPException localException)
    {
      throw new StorageException("Failed to decode public key", localException);
    }
  }
  
  private static PGPSecretKeyRingCollection parseSecretKeyRing(byte[] paramArrayOfByte)
  {
    try
    {
      InputStream localStream = PGPUtil.getDecoderStream(new ByteArrayInputStream(paramArrayOfByte));
      // A null input fails in the ByteArrayInputStream constructor with NullPointerException,
      // which is not wrapped.
      return new org.spongycastle.openpgp.jcajce.JcaPGPSecretKeyRingCollection(localStream);
    }
    catch (IOException|PGPException localException)
    {
      throw new StorageException("Failed to decode private key", localException);
    }
  }
  
  /**
   * Accepts an armored or binary public key block; a block with no encryption-capable key ends in
   * IllegalArgumentException.
   */
  public static PGPPublicKey findEncryptionPublicKey(byte[] paramArrayOfByte)
  {
    // Uses the same first-match scan as findSigningKey, but over the public ring using isEncryptionKey().
    Iterator<PGPPublicKeyRing> localIterator = parsePublicKeyRing(paramArrayOfByte).getKeyRings();
    while (localIterator.hasNext())
    {
      Iterator<PGPPublicKey> localKeyIterator = localIterator.next().getPublicKeys();
      while (localKeyIterator.hasNext())
      {
        PGPPublicKey localKey = localKeyIterator.next();
        if (localKey.isEncryptionKey()) {
          return localKey;
        }
      }
    }
    throw new IllegalArgumentException("Can't find encryption key in key ring.");
  }
}
