/*
 * RxJava mapping step that passes each emitted ZipFile to the captured ZipArchiveReader's readZip
 * and emits its result. A non-ZipFile element fails the cast.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

import java.util.zip.ZipFile;

final class ZipFileMapper implements Function {
    private final ZipArchiveReader mapper;

    public ZipFileMapper(ZipArchiveReader zipArchiveReader) {
        this.mapper = zipArchiveReader;
    }

    @Override // e.b.i0.o
    public final Object apply(Object zipFile) {
        return this.mapper.readZip((ZipFile) zipFile);
    }
}
