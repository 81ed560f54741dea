/*
 * Holds either a copied byte result with code 0, or a code with no bytes, in which case getBytes
 * returns null.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ResultHolder {

    private final int code;
    private byte[] bytes;

    public ResultHolder(@NonNull final byte[] bytes) {
        code = 0;
        this.bytes = bytes.clone();
    }

    public ResultHolder(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    @Nullable
    public final byte[] getBytes() {
        // Returns a copy, so callers cannot change the stored bytes.
        return bytes == null ? null : bytes.clone();
    }
}
