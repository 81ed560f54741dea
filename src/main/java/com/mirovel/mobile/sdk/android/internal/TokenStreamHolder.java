/*
 * Holds one lazily evaluated Single that loads a zip through the app Context, processes it with
 * ZipFileMapper and decodes the result into a String.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import io.reactivex.Single;

public final class TokenStreamHolder {
    private final Single<String> tokenStream;

    public TokenStreamHolder(Context context, ZipArchiveReader zipArchiveReader, BytesStringCodec byteStringEncoding) {
        // cache() sits after the zip step but before the decoding. So the package load and
        // ZipFileMapper run only on the first subscription, and later subscribers reuse that
        // result or its error. ResponseDecoder, by contrast, runs again for every subscriber.
        tokenStream = Single.fromCallable(new PackageZipLoader(context))
                .flatMap(new ZipFileMapper(zipArchiveReader))
                .cache()
                .map(new ResponseDecoder(byteStringEncoding));
    }

    final Single<String> getTokenStream() {
        return tokenStream;
    }
}
