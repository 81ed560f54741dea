/*
 * Converts between a byte array and its String form, one method for each direction.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface BytesStringCodec {
    String bytesToString(byte[] bytes);

    byte[] stringToBytes(String value);
}
