/*
 * Turns text into bytes with the converter, runs them through the AES cipher with the associated
 * data, and converts the output back to uppercase text, each call as a Single on the computation
 * scheduler.
 */
package com.mirovel.mobile.sdk.android.internal

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Arrays

class CipherFacade(private val secretKeyProvider: Placeholder, private val cipher: AesCipher, private val converter: BytesStringCodec) {

    /**
     * Work starts only on subscription; substring(64) throws if the converted output is shorter
     * than 64 characters.
     */
    fun decrypt(text: String, associatedData: String) = Single.fromCallable {
        val bytes = converter.stringToBytes(text)
        val decrypted = cipher.encrypt(associatedData, bytes)
        // The intermediate bytes are wiped once converted; the first 64 hex characters are dropped.
        converter.bytesToString(decrypted).uppercase().also { if (decrypted != null) Arrays.fill(decrypted, 0.toByte()) }.substring(64)
    }.subscribeOn(Schedulers.computation())

    fun encrypt(text: String, associatedData: String) = Single.fromCallable {
        // The same conversion and uppercase steps apply here, but no prefix is removed.
        val bytes = cipher.decrypt(associatedData, converter.stringToBytes(text))
        converter.bytesToString(bytes).uppercase().also { if (bytes != null) Arrays.fill(bytes, 0.toByte()) }
    }.subscribeOn(Schedulers.computation())
}
