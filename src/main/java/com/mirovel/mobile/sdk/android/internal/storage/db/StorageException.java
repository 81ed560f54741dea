/*
 * Checked exception that wraps an underlying storage failure as its cause.
 */
package com.mirovel.mobile.sdk.android.internal.storage.db;

public final class StorageException extends Exception {
    public StorageException(Throwable cause) {
        super(cause);
    }
}
