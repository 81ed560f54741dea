package com.mirovel.mobile.sdk.android.internal

import i.f.j.k.f_2

class HexBytes : ByteArrayValue {

    /**
     * A null string is passed on as an empty one, never as null.
     */
    constructor(data: String?) : super(f_2.a(data ?: ""))

    constructor(bytes: ByteArray) : super(bytes)

    /**
     * Output is upper case, so it may differ in case from the constructor input.
     */
    override fun toString() = f_2.d(bytes).toUpperCase()
}
