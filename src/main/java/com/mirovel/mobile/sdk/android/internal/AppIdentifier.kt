/*
 * Builds a lazy Single that reads the package name, prepends "android", encodes it as UTF-8 and
 * hands the bytes to digester.encodeBytes, whose Single yields the final string.
 */
package com.mirovel.mobile.sdk.android.internal

import android.content.Context
import io.reactivex.Single
import io.reactivex.functions.Function

/** Derives an identifier from the application's package name, prefixed with "android". */
class AppIdentifier(context: Context, digester: ZipArchiveReader) {

    /**
     * Nothing runs until subscription, and each subscriber repeats the chain; "com.example.app"
     * becomes "androidcom.example.app" before encoding.
     */
    val identifier: Single<String> = Single.fromCallable { context.packageName }
        .map(AndroidPrefix)
        .map(ToBytes)
        .flatMap { bytes -> digester.encodeBytes(bytes) }

    private object AndroidPrefix : Function<String, String> {
        override fun apply(param: String): String = "android$param"
    }

    private object ToBytes : Function<String, ByteArray> {
        override fun apply(param: String) = param.toByteArray(CharsetConstants.utf8)
    }
}
