/*
 * Immutable pair of byte arrays that copies on the way in and on the way out, so neither the
 * caller nor the holder can change the stored bytes.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

public final class KeyValuePair
{
  private final byte[] keyBytes;
  private final byte[] valueBytes;
  
  private KeyValuePair(@NonNull byte[] paramArrayOfByte1, @NonNull byte[] paramArrayOfByte2)
  {
    keyBytes = ((byte[])paramArrayOfByte1.clone());
    valueBytes = ((byte[])paramArrayOfByte2.clone());
  }
  
  public static KeyValuePair create(@NonNull byte[] paramArrayOfByte1, @NonNull byte[] paramArrayOfByte2)
  {
    return new KeyValuePair(paramArrayOfByte1, paramArrayOfByte2);
  }
  
  /**
   * Only the value is Base64-decoded; the key bytes are taken as given.
   */
  public static KeyValuePair createFromEncoded(@NonNull byte[] paramArrayOfByte, @NonNull String paramString)
  {
    return new KeyValuePair(paramArrayOfByte, org.spongycastle.util.encoders.Base64.decode(paramString));
  }
  
  public final byte[] getKeyBytes()
  {
    return (byte[])keyBytes.clone();
  }
  
  public final byte[] getValueBytes()
  {
    return (byte[])valueBytes.clone();
  }
  
  /**
   * Encodes the value alone, so createFromEncoded(key, toEncodedString()) restores an equal value.
   */
  public final String toEncodedString()
  {
    return org.spongycastle.util.encoders.Base64.toBase64String(valueBytes);
  }
}
