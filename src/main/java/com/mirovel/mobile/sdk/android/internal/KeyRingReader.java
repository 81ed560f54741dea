package com.mirovel.mobile.sdk.android.internal;

import app.exception.StorageException;

import i.f.h.a0;
import i.f.h.g_2;
import i.f.h.h0;
import i.f.h.k0.b_2;
import i.f.h.t;
import i.f.h.v;
import i.f.h.w;
import i.f.h.y;
import i.f.h.z;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

/**
 * Reads key rings from raw bytes. Any parse failure surfaces as StorageException.
 */
public final class KeyRingReader
{
  public static y findEncryptionKey(byte[] paramArrayOfByte)
  {
    // Scans every ring in order and returns the first key whose j() is true. If none is found, it
    // throws IllegalArgumentException, not StorageException.
    Iterator<z> localIterator = parseSecretKeyRing(paramArrayOfByte).c();
    while (localIterator.hasNext())
    {
      Iterator<y> localKeyIterator = localIterator.next().m();
      while (localKeyIterator.hasNext())
      {
        y localKey = localKeyIterator.next();
        if (localKey.j()) {
          return localKey;
        }
      }
    }
    throw new IllegalArgumentException("Can't find encryption key in key ring.");
  }
  
  /**
   * Looks up the key with id paramLong through h(). A null result becomes StorageException "Failed
   * to find private key".
   */
  public static y findPrivateKey(byte[] paramArrayOfByte, long paramLong)
  {
    try
    {
      y localKey = parseSecretKeyRing(paramArrayOfByte).h(paramLong);
      if (localKey != null) {
        return localKey;
      }
    }
    catch (g_2 localException)
    {
      // Failures from h() get the same message as parse failures in parseSecretKeyRing, so callers
      // cannot tell the two apart.
      throw new StorageException("Failed to decode private key", localException);
    }
    throw new StorageException("Failed to find private key");
  }
  
  private static w parsePublicKeyRing(byte[] paramArrayOfByte)
  {
    try
    {
      // The array is read in place through h0.b before parsing and is not copied.
      InputStream localStream = h0.b(new ByteArrayInputStream(paramArrayOfByte));
      return new b_2(localStream);
    }
    catch (IOException|g_2 localException)
    {
      throw new StorageException("Failed to decode public key", localException);
    }
  }
  
  private static a0 parseSecretKeyRing(byte[] paramArrayOfByte)
  {
    try
    {
      InputStream localStream = h0.b(new ByteArrayInputStream(paramArrayOfByte));
      return new i.f.h.k0.c_2(localStream);
    }
    catch (IOException|g_2 localException)
    {
      throw new StorageException("Failed to decode private key", localException);
    }
  }
  
  public static t findEncryptionPublicKey(byte[] paramArrayOfByte)
  {
    // Uses the same first-match scan as findEncryptionKey, but over the public ring using k().
    Iterator<v> localIterator = parsePublicKeyRing(paramArrayOfByte).c();
    while (localIterator.hasNext())
    {
      Iterator<t> localKeyIterator = localIterator.next().l();
      while (localKeyIterator.hasNext())
      {
        t localKey = localKeyIterator.next();
        if (localKey.k()) {
          return localKey;
        }
      }
    }
    throw new IllegalArgumentException("Can't find encryption key in key ring.");
  }
}
