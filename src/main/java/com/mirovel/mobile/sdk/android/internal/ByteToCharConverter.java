/*
 * Converts bytes to chars in two ways: toCharsFirst goes through String with
 * CharsetConstants.utf8, while toCharsSecond runs a hand-written decoder that emits surrogate
 * pairs for code points above U+FFFF.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class ByteToCharConverter implements ByteToCharEncoder {
  @Override
  public final char[] toCharsFirst(final byte[] bytes) {
    return new String(bytes, CharsetConstants.utf8).toCharArray();
  }

  @Override
  public final char[] toCharsSecond(final byte[] bytes) {
    return decodeModifiedUtf8(bytes);
  }

  // Decodes UTF-8 (also the old 5- and 6-byte forms); every malformed sequence becomes U+FFFD.
  private static char[] decodeModifiedUtf8(final byte[] array) {
    final int length = array.length;
    char[] array2 = new char[length];
    int i = 0;
    int n = 0;
    while (i < length) {
      final byte b = array[i++];
      if ((b & 0x80) == 0x0) {
        array2[n++] = (char) (b & 0xFF);
      }
      else if ((b & 0xE0) != 0xC0 && (b & 0xF0) != 0xE0 && (b & 0xF8) != 0xF0 && (b & 0xFC) != 0xF8 && (b & 0xFE) != 0xFC) {
        array2[n++] = '\ufffd';
      }
      else {
        int n2;
        if ((b & 0xF0) == 0xE0) {
          n2 = 2;
        }
        else if ((b & 0xF8) == 0xF0) {
          n2 = 3;
        }
        else if ((b & 0xFC) == 0xF8) {
          n2 = 4;
        }
        else if ((b & 0xFE) == 0xFC) {
          n2 = 5;
        }
        else {
          n2 = 1;
        }
        // A truncated tail gives one U+FFFD, and its continuation bytes are then read as lead
        // bytes, each adding another; for example, E2 82 at the end becomes two U+FFFD.
        if (i + n2 > length) {
          array2[n++] = '\ufffd';
          continue;
        }
        // Keeps the payload bits of the lead byte: 5 bits for a 2-byte form, 4 for a 3-byte form,
        // down to 1 for a 6-byte form.
        int n4 = b & 31 >> n2 - 1;
        boolean malformed = false;
        for (int j = 0; j < n2; ++j) {
          final byte b2 = array[i++];
          if ((b2 & 0xC0) != 0x80) {
            // the offending byte is read again as the start of the next sequence
            --i;
            malformed = true;
            break;
          }
          n4 = n4 << 6 | b2 & 0x3F;
        }
        if (malformed) {
          array2[n++] = '\ufffd';
        }
        else if (n2 != 2 && n4 >= 55296 && n4 <= 57343) {
          array2[n++] = '\ufffd';
        }
        else if (n4 > 1114111) {
          array2[n++] = '\ufffd';
        }
        else if (n4 >= 65536) {
          final int n6 = n4 & 0xFFFF;
          // Splits the code point into a surrogate pair: U+1F600 has plane 1 and low 16 bits
          // 0xF600, giving 0xD83D, then 0xDC00 | 0x200 = 0xDE00.
          array2[n++] = (char) (((n4 >> 16 & 0x1F) - 1 & 0xFFFF) << 6 | 0xD800 | n6 >> 10);
          array2[n++] = (char) (0xDC00 | n6 & 0x3FF);
        }
        else {
          array2[n++] = (char) n4;
        }
      }
    }
    // The output is never longer than the input, since a pair needs four bytes; the array is
    // trimmed when it is shorter.
    if (n != length) {
      final char[] copy = new char[n];
      System.arraycopy(array2, 0, copy, 0, n);
      array2 = copy;
    }
    return array2;
  }
}
