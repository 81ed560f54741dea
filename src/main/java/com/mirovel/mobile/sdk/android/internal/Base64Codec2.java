/*
 * Converts bytes to and from lowercase hexadecimal text with the Spongy Castle Hex encoder,
 * fulfilling BytesStringCodec.
 */
package com.mirovel.mobile.sdk.android.internal;

import org.spongycastle.util.encoders.Hex;

public final class Base64Codec2 implements BytesStringCodec {

  @Override
  public final String bytesToString(byte[] bytes) {
    return Hex.toHexString(bytes);
  }

  @Override
  public final byte[] stringToBytes(String encoded) {
    return Hex.decode(encoded);
  }
}
