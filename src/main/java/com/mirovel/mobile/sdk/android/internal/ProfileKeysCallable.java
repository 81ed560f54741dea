/*
 * Deferred task: each call passes the stored owner and key bytes to ZipArchiveReader.access$2200
 * and returns its result.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ProfileKeysCallable implements Callable {

    private final ZipArchiveReader owner;
    private final byte[] keys;

    public ProfileKeysCallable(final ZipArchiveReader owner, final byte[] keys) {
        this.owner = owner;
        this.keys = keys;
    }

    @Override
    public final Object call() {
        return ZipArchiveReader.access$2200(owner, keys);
    }
}
