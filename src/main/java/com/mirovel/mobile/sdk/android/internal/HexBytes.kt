/*
 * Wraps bytes given as hex text or a raw array; toString gives uppercase hex.
 */
package com.mirovel.mobile.sdk.android.internal

import org.spongycastle.util.encoders.Hex

class HexBytes : ByteArrayValue {

    constructor(data: String?) : super(Hex.decode(data ?: ""))

    constructor(bytes: ByteArray) : super(bytes)

    override fun toString() = Hex.toHexString(copyData()).uppercase()
}
