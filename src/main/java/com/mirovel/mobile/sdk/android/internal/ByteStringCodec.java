package com.mirovel.mobile.sdk.android.internal;

/**
 * Pairs of encode/decode methods. decodeHex may throw IllegalArgumentException, which
 * SecuritySettingsStorage catches.
 */
public interface ByteStringCodec {
   byte[] decodeBase64(String encoded);

   String encodeBase64(byte[] bytes);

   byte[] decodeHex(String hexString);

   String encodeHex(byte[] bytes);

   String encodeToString(byte[] bytes);

   byte[] decodeToBytes(String encoded);
}
