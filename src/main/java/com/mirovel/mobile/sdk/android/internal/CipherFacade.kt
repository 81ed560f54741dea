package com.mirovel.mobile.sdk.android.internal

import e.b.n0.a_2
import e.b.z
import java.util.Arrays

class CipherFacade(private val secretKeyProvider: Placeholder, private val cipher: AesCipher, private val converter: BytesStringCodec) {

    /**
     * substring(64) throws if the converted text has fewer than 64 characters.
     */
    fun decrypt(text: String, associatedData: String) = z.u {
        val bytes = converter.stringToBytes(text)
        val decrypted = cipher.encrypt(associatedData, bytes)
        // The intermediate bytes are wiped once converted; the first 64 hex characters are dropped.
        converter.bytesToString(decrypted).toUpperCase().also { if (decrypted != null) Arrays.fill(decrypted, 0.toByte()) }.substring(64)
    }.G(a_2.a())

    /**
     * Unlike decrypt, the full converted output is returned, with no prefix removed.
     */
    fun encrypt(text: String, associatedData: String) = z.u {
        val bytes = cipher.decrypt(associatedData, converter.stringToBytes(text))
        converter.bytesToString(bytes).toUpperCase().also { if (bytes != null) Arrays.fill(bytes, 0.toByte()) }
    }.G(a_2.a())
}
