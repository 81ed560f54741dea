/*
 * Encrypts and decrypts short text values with AES in CBC mode with PKCS5 padding, under a key
 * that Pbkdf2KeyDeriver derives from the legacy device id as password. encrypt turns a string into
 * an EncryptedPayload with a fresh random salt and IV. The typed decrypt methods rebuild the key
 * from the payload's salt and iteration count, decrypt the bytes, then parse the UTF-8 text into
 * the wanted type. Crypto failures reach callers as GeneralSecurityException from encrypt but as
 * AppException from the decrypt methods.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.exception.AppException;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class DataCipher {
    private final DeviceIdentifierProvider passwordSource;
    private final ReseedingRandom randomSource;
    private final Pbkdf2KeyDeriver keyDeriver;

    public DataCipher(DeviceIdentifierProvider passwordSource, ReseedingRandom randomSource, Pbkdf2KeyDeriver keyDeriver) {
        this.passwordSource = passwordSource;
        this.randomSource = randomSource;
        this.keyDeriver = keyDeriver;
    }

    private static byte[] toBytes(String str) {
        return str.getBytes(CharsetConstants.utf8);
    }

    private char[] getPassword() {
        // The password is the legacy device id, so data written under one id cannot be read back
        // correctly once that id changes.
        return passwordSource.getLegacyDeviceId().toCharArray();
    }

    private byte[] newSalt() {
        // Each encryption gets a new 16-byte salt, so repeated encryptions of the same text with
        // the same password use different keys.
        return this.randomSource.nextBytes(16);
    }

    private String decrypt(EncryptedPayload payload) throws GeneralSecurityException {
        SecretKeySpec key = this.keyDeriver.deriveKey(this.getPassword(), payload.getSalt(),
                payload.getIterations(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode 2 is Cipher.DECRYPT_MODE. The IV must be the one stored by encrypt, or the first
        // block decodes wrongly.
        cipher.init(2, key, new IvParameterSpec(payload.getIv()));
        byte[] clearText = cipher.doFinal(payload.getValue());
        return new String(clearText, CharsetConstants.utf8);
    }

    public final int decryptInt(EncryptedPayload payload) {
        try {
            // Only crypto errors are wrapped; decrypted text that is not a valid int throws
            // NumberFormatException straight to the caller.
            return Integer.parseInt(this.decrypt(payload));
        } catch (GeneralSecurityException e) {
            throw new AppException("Unable to decrypt internal data. Please remove the app's data from the device. Check documentation's 'QA' section for more information", e);
        }
    }

    public final float decryptFloat(EncryptedPayload payload) {
        try {
            return Float.parseFloat(this.decrypt(payload));
        } catch (GeneralSecurityException e) {
            throw new AppException("Unable to decrypt internal data. Please remove the app's data from the device. Check documentation's 'QA' section for more information", e);
        }
    }

    public final boolean decryptBoolean(EncryptedPayload payload) {
        try {
            // Boolean.parseBoolean never throws: only true in any letter case gives true, and any
            // other text gives false.
            return Boolean.parseBoolean(this.decrypt(payload));
        } catch (GeneralSecurityException e) {
            throw new AppException("Unable to decrypt internal data. Please remove the app's data from the device. Check documentation's 'QA' section for more information", e);
        }
    }

    public final long decryptLong(EncryptedPayload payload) {
        try {
            return Long.parseLong(this.decrypt(payload));
        } catch (GeneralSecurityException e) {
            throw new AppException("Unable to decrypt internal data. Please remove the app's data from the device. Check documentation's 'QA' section for more information", e);
        }
    }

    public final String decryptString(EncryptedPayload payload) {
        try {
            return this.decrypt(payload);
        } catch (GeneralSecurityException e) {
            throw new AppException("Unable to decrypt internal data. Please remove the app's data from the device. Check documentation's 'QA' section for more information", e);
        }
    }

    /**
     * The key is derived with 10000 iterations. PKCS5 padding always adds bytes: a 5-byte string
     * gives 16 bytes of ciphertext, and a 16-byte one gives 32.
     */
    public final EncryptedPayload encrypt(String str) throws GeneralSecurityException {
        byte[] data = DataCipher.toBytes(str);
        byte[] salt = this.newSalt();
        SecretKeySpec key = this.keyDeriver.deriveKey(this.getPassword(), salt, 10000, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // AES has a 16-byte block, so the IV drawn next is 16 random bytes.
        int blocksize = cipher.getBlockSize();
        IvParameterSpec iv = new IvParameterSpec(this.randomSource.nextBytes(blocksize));
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, key, iv);
        byte[] encrypted = cipher.doFinal(data);
        // The IV and salt are stored with the ciphertext because decrypt needs both again to
        // rebuild the key and the cipher state.
        return new EncryptedPayload(encrypted, iv.getIV(), salt);
    }
}
