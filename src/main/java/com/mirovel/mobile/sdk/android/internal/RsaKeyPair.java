/*
 * Gson-serializable holder for encoded private and public key bytes, copied on construction and on
 * each read so callers never share the stored arrays.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class RsaKeyPair
{
  @SerializedName("rsa_private_key")
  private final byte[] privateKey;
  @SerializedName("rsa_public_key")
  private final byte[] publicKey;
  
  public RsaKeyPair(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
  {
    byte[] arrayOfByte;
    // A null argument becomes an empty array, so hasKeys then reports false.
    if (paramArrayOfByte1 == null) {
      arrayOfByte = new byte[0];
    } else {
      arrayOfByte = (byte[])paramArrayOfByte1.clone();
    }
    privateKey = arrayOfByte;
    if (paramArrayOfByte2 == null) {
      // The first parameter variable is reused for the public copy; privateKey was already
      // assigned, so it is unaffected.
      paramArrayOfByte1 = new byte[0];
    } else {
      paramArrayOfByte1 = (byte[])paramArrayOfByte2.clone();
    }
    publicKey = paramArrayOfByte1;
  }
  
  public final byte[] getPrivateKey()
  {
    return (byte[])privateKey.clone();
  }
  
  public final byte[] getPublicKey()
  {
    return (byte[])publicKey.clone();
  }
  
  public final boolean hasKeys()
  {
    byte[] arrayOfByte = privateKey;
    if ((arrayOfByte != null) && (arrayOfByte.length > 0))
    {
      arrayOfByte = publicKey;
      return (arrayOfByte != null) && (arrayOfByte.length > 0);
    }
    return false;
  }
}
