package com.mirovel.mobile.sdk.android.internal;

public final class ByteToCharConverter implements ByteToCharEncoder {
  @Override
  public final char[] toCharsFirst(final byte[] bytes) {
    // Goes through an intermediate String. Malformed UTF-8 sequences become replacement characters
    // rather than failing.
    return new String(bytes, CharsetConstants.utf8).toCharArray();
  }

  @Override
  public final char[] toCharsSecond(final byte[] bytes) {
    return SdkComponent.decodeModifiedUtf8(bytes);
  }
}
