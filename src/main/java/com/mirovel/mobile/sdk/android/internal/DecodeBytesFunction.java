package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

final class DecodeBytesFunction implements o {
  private final ZipArchiveReader zipArchiveReader;

  public DecodeBytesFunction(final ZipArchiveReader zipArchiveReader) {
    this.zipArchiveReader = zipArchiveReader;
  }

  @Override
  public final Object apply(final Object t) {
    // Input must be a byte array. It is handed to encodeBytes unchanged.
    return zipArchiveReader.encodeBytes((byte[]) t);
  }
}
