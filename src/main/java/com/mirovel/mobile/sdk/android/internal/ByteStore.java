/*
 * Contract for an object whose content can be read and replaced as a byte array.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface ByteStore {

  byte[] getBytes();

  void setBytes(final byte[] bytes);

  void setBytes(final byte[] bytes, final int subpos);
}
