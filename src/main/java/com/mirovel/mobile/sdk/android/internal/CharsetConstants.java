/*
 * Holds the shared UTF-8 charset that DataCipher uses to encode and decode text.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.nio.charset.Charset;

public interface CharsetConstants {
    Charset utf8 = Charset.forName("UTF-8");
}
