/*
 * Encrypts and decrypts byte data through AesCipher with a key string made from a PIN and the salt
 * held by SecuritySettingsStorage. The async variants wrap the work in RxJava Singles subscribed
 * on the computation scheduler, so nothing runs until subscription and the work leaves the calling
 * thread. encryptAsync hands its inputs to a ResultCallable; encryptUnchecked exposes the checked
 * encryption path without declared exceptions.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.security.GeneralSecurityException;
import java.util.concurrent.Callable;

import javax.crypto.SecretKey;

public final class PasswordCipher {

    final AesCipher keyStore;
    final SecuritySettingsStorage config;

    public PasswordCipher(AesCipher cipher, SecuritySettingsStorage securitySettingsStorage) {
        keyStore = cipher;
        config = securitySettingsStorage;
    }

    // Rethrows checked exceptions without declaring them.
    static byte[] encryptUnchecked(PasswordCipher cipher, HexBytes value, char[] password) {
        try {
            return cipher.encryptBytes(value, password);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private byte[] encryptBytes(HexBytes value, char[] password) throws Exception {
        return encryptWithDerivedKey(value, password);
    }

    public final Single<HexBytes> decryptAsync(SecretKey encryptionKey, char[] pin) {
        Callable<HexBytes> supplier  = new Callable() {
            @Override
            public final Object call() throws Exception {
                // Runs at subscription on a computation thread: the salt is read then, and pin is
                // the caller's array, so changes made to it before subscription are used.
                String derivedEncryptionKey = keyStore.combineToString(pin, config.getSalt());
                // The encoded bytes of encryptionKey are the input decrypted here, under the key
                // string made from pin and salt.
                return new HexBytes(keyStore.decrypt(derivedEncryptionKey, encryptionKey.getEncoded()));
            }
        };

        return Single.fromCallable(supplier).subscribeOn(Schedulers.computation());
    }

    public final Single<byte[]> encryptAsync(HexBytes plaintext, char[] pin) {
        // As with decryptAsync, nothing runs until subscription; ResultCallable receives this
        // cipher, the plaintext and the pin.
        return Single.fromCallable(new ResultCallable(this, plaintext, pin)).subscribeOn(Schedulers.computation());
    }

    private  byte[] encryptWithDerivedKey(HexBytes plaintext,
                                          char[] pin) throws GeneralSecurityException {
        // The key string is built the same way as in decryptAsync.
        String derivedEncryptionKey = keyStore.combineToString(pin, config.getSalt());
        return keyStore.encrypt(derivedEncryptionKey, plaintext.copyData());
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
