package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import e.b.z;

public final class TokenStreamHolder {
    private final z<String> tokenStream;

    public TokenStreamHolder(Context context, ZipArchiveReader zipArchiveReader, BytesStringCodec byteStringEncoding) {
        // The chain is assembled once, in the constructor, and getTokenStream always returns this
        // same instance.
        tokenStream = z.u(new PackageZipLoader(context))
                .q(new ZipFileMapper(zipArchiveReader))
                .g()
                .x(new ResponseDecoder(byteStringEncoding));
    }

    final z<String> getTokenStream() {
        return tokenStream;
    }
}
