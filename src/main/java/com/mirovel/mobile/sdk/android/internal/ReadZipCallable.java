/*
 * Callable that, when called, feeds every entry of the zip into one digest via
 * ZipArchiveReader.digestEntries and returns the raw digest bytes.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;
import java.util.zip.ZipFile;

final class ReadZipCallable implements Callable {
    private final ZipFile file;
    private final ZipArchiveReader reader;

    public ReadZipCallable(ZipArchiveReader reader, ZipFile zipFile) {
        this.reader = reader;
        this.file = zipFile;
    }

    @Override
    public final Object call() throws Exception {
        return ZipArchiveReader.digestEntries(this.file);
    }
}
