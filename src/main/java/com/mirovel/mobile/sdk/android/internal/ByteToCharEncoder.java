/*
 * Declares two conversions from a byte array to a char array.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface ByteToCharEncoder {
   char[] toCharsFirst(byte[] bytes);

   char[] toCharsSecond(byte[] bytes);
}
