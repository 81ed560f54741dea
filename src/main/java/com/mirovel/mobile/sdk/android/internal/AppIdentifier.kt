package com.mirovel.mobile.sdk.android.internal

import android.content.Context
import e.b.i0.o
import e.b.z

/** Derives an identifier from the application's package name, prefixed with "android". */
class AppIdentifier(context: Context, digester: ZipArchiveReader) {

    /**
     * The prefix is added before encoding, so package "a.b" is digested as the bytes of
     * "androida.b".
     */
    val identifier: z<String> = z.u { context.packageName }
        .x(AndroidPrefix)
        .x(ToBytes)
        .q { bytes -> digester.encodeBytes(bytes) }

    private object AndroidPrefix : o<String, String> {
        override fun apply(param: String): String = "android$param"
    }

    /**
     * Encodes with utf8, so the digest depends only on the package name's characters.
     */
    private object ToBytes : o<String, ByteArray> {
        override fun apply(param: String) = param.toByteArray(utf8)
    }
}
