/*
 * Base for immutable byte-array values: the constructor stores a private copy (null becomes an
 * empty array), copyData hands out fresh copies, and equality and hashing follow the bytes.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public abstract class ByteArrayValue {
    private final byte[] data;

    protected ByteArrayValue(@Nullable byte[] data) {
        byte[] copyData = data != null ? (byte[]) data.clone() : null;
        this.data = copyData != null ? copyData : new byte[0];
    }

    public final byte[] copyData() {
        return (byte[]) this.data.clone();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other != null && Intrinsics.areEqual(this.getClass(), other.getClass())) {
            byte[] otherData = ((ByteArrayValue) other).copyData();
            return Arrays.equals(this.data, otherData);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(this.data);
    }
}
