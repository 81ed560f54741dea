/*
 * Rx mapping step that casts its input to a byte array and returns whatever
 * ZipArchiveReader.encodeBytes produces from it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class DecodeBytesFunction implements Function {
  private final ZipArchiveReader zipArchiveReader;

  public DecodeBytesFunction(final ZipArchiveReader zipArchiveReader) {
    this.zipArchiveReader = zipArchiveReader;
  }

  @Override
  public final Object apply(final Object t) {
    return zipArchiveReader.encodeBytes((byte[]) t);
  }
}
