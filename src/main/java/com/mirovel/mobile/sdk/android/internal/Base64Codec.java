/*
 * Implements ByteStringCodec over android.util.Base64, with one method per flag combination so
 * callers choose the alphabet and line wrapping by method name.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.util.Base64;

public final class Base64Codec implements ByteStringCodec {

  @Override
  public byte[] decodeUrlSafe(final String source) {

    return Base64.decode(source, Base64.URL_SAFE | Base64.NO_WRAP);
  }

  @Override
  public String encode(final byte[] source) {

    // DEFAULT inserts line breaks into long output, so this method's result differs from
    // encodeNoWrap for the same bytes.
    return Base64.encodeToString(source, Base64.DEFAULT);
  }

  @Override
  public byte[] decode(final String source) {

    // Flag 0 equals Base64.DEFAULT, the standard alphabet.
    return Base64.decode(source, 0);
  }

  @Override
  public String encodeNoWrap(final byte[] source) {

    return Base64.encodeToString(source, Base64.NO_WRAP);
  }

  @Override
  public String encodeUrlSafe(final byte[] source) {

    return Base64.encodeToString(source, Base64.URL_SAFE | Base64.NO_WRAP);
  }

  @Override
  public byte[] decodeNoWrap(final String source) {

    return Base64.decode(source, Base64.NO_WRAP);
  }
}
