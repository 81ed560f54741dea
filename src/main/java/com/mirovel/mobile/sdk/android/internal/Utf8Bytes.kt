/*
 * Holds a string's UTF-8 bytes or another instance's copyData(); toString decodes them as UTF-8.
 */
package com.mirovel.mobile.sdk.android.internal

class Utf8Bytes : ByteArrayValue {

    constructor(data: String?) : super(data?.toByteArray(CharsetConstants.utf8))

    constructor(bytes: Utf8Bytes?) : super(bytes?.copyData())

    override fun toString() = String(copyData(), CharsetConstants.utf8)
}
