package com.mirovel.mobile.sdk.android.internal;

/**
 * Pairs of encode/decode methods. decode may throw IllegalArgumentException, which
 * SecuritySettingsStorage catches.
 */
public interface ByteStringCodec {
   byte[] decodeUrlSafe(String encoded);

   String encode(byte[] bytes);

   byte[] decode(String hexString);

   String encodeNoWrap(byte[] bytes);

   String encodeUrlSafe(byte[] bytes);

   byte[] decodeNoWrap(String encoded);
}
