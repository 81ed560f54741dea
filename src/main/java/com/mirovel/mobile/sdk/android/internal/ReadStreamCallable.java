/*
 * Callable that hashes an InputStream through ZipArchiveReader.access$2100 when call() runs and
 * returns the encoded digest string; the stream is read to its end but not closed here.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.InputStream;
import java.util.concurrent.Callable;

final class ReadStreamCallable implements Callable {
    private final InputStream stream;
    private final ZipArchiveReader reader;

    public ReadStreamCallable(ZipArchiveReader reader, InputStream inputStream) {
        this.reader = reader;
        this.stream = inputStream;
    }

    @Override
    public final Object call() throws Exception {
        return ZipArchiveReader.access$2100(this.reader, this.stream);
    }
}
