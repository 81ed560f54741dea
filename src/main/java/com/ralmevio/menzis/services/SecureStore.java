/*
 * Reads encrypted values from a named preference store and decrypts them with AES in CBC mode,
 * using a key and IV held in memory. The store starts locked with an empty key and IV, and while
 * it is locked and unlock is not allowed, each read posts a SecureStorageRestartedAlert on the
 * event bus and returns nothing. loadToken decrypts the prefixed token entry, deserializes it into
 * a Token and reports it through a callback. clearStore wipes the stored data and locks again,
 * zero-filling the key and IV.
 */
package com.ralmevio.menzis.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.models.entities.SecureStorageRestartedAlert;
import com.ralmevio.menzis.models.entities.Token;
import com.ralmevio.menzis.utils.AppException;
import com.ralmevio.menzis.utils.ObjectDeserializer;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecureStore {
    /**
     * Static, so the security provider setup runs once per process, for the first instance only.
     */
    private static boolean cryptoInitialized = false;
    private byte[] iv;
    private byte[] key;
    private PreferenceStore preferenceStore = null;
    private Context context;
    private String defaultIv = "placeholder";
    private boolean locked;
    private boolean unlockAllowed;

    public SecureStore(Context context, String name) {
        this.context = context;
        locked = true;
        unlockAllowed = false;
        iv = new byte[0];
        key = new byte[0];

        if (!cryptoInitialized) {
            SecurityProviderSetup.initialize();
            cryptoInitialized = true;
        }

        new SecurityProviderSetup.SecurityProviderHelper();

        preferenceStore = new PreferenceStore(context, name);
    }

    /**
     * Used by decrypt; each JCE exception becomes an AppException with a short message, so callers
     * handle one checked type. The key must be a valid AES length (16, 24 or 32 bytes) and the IV
     * must be 16 bytes, or init fails.
     */
    private byte[] crypt(byte[] key, byte[] iv, byte[] data, int mode) throws AppException {
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, keySpec, ivSpec);
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            throw new AppException("Missing algorithm", e);
        } catch (NoSuchPaddingException e) {
            throw new AppException("Data error", e);
        } catch (InvalidKeyException e) {
            throw new AppException("Key invalid", e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new AppException("Missing algorithm", e);
        } catch (IllegalBlockSizeException e) {
            throw new AppException("Data error", e);
        } catch (BadPaddingException e) {
            throw new AppException("Data error", e);
        }
    }

    private byte[] decrypt(byte[] key, byte[] iv, byte[] data) throws AppException {
        return crypt(key, iv, data, Cipher.DECRYPT_MODE);
    }


    private byte[] readEncrypted(String key, byte[] symmetricKey, byte[] iv) throws AppException {
        // The lock check comes first so a locked store touches no preferences, and callers see
        // null, the same as for a missing entry.
        if (isLocked() && !unlockAllowed) {
            EventBus.getDefault().post(new SecureStorageRestartedAlert());
            return null;
        }
        Log.d("SecureStore", "getData on " + key);
        byte[] data = null;
        // The IV record is matched by its exact name; when it is absent, the default IV string is
        // Base64-decoded instead, and the result is still decrypted below like any other entry.
        if (key.equals("private_store_iv")) {
            byte[] actualIV;
            if (preferenceStore.hasKey("private_store_iv")) {
                actualIV = preferenceStore.readBytes("private_store_iv");
            } else {
                actualIV = preferenceStore.decodeValue(getDefaultIv());
            }
            data = actualIV;
        } else {
            data = preferenceStore.readBytes(key);
        }
        if (data != null) {
            data = decrypt(symmetricKey, iv, data);
        }
        return data;
    }

    /**
     * For example TOKEN_KEY becomes secure_TOKEN_KEY, the name loadToken reads.
     */
    private String prefixKey(String key) {
        return "secure_" + key;
    }

    private void setLocked(boolean locked) {
        Log.d("SecureStore", "LOCKED :" + locked);
        this.locked = locked;
    }

    /**
     * Removes the identifier from the default preferences as well as clearing this store; both
     * edits use apply, so they are written asynchronously, and lockEncryption then wipes the
     * in-memory key.
     */
    public void clearStore() {
        Log.d("SecureStore", "clearStore");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(AppConstants.identifierKey);
        editor.apply();
        preferenceStore.clearAll();

        lockEncryption();
    }

    public String getDefaultIv() {
        return defaultIv;
    }


    public void loadToken(final TokenCallback callback) {

        try {
            // Null data means the store is locked or the entry is missing or empty, and a decrypt
            // failure arrives as an AppException that goes to onError below.
            final byte[] data = readEncrypted(prefixKey("TOKEN_KEY"), key, iv);

            Token token = null;
            if (data != null) {
                try {
                    token = (Token) ObjectDeserializer.deserialize(data);
                    // A token that deserializes but fails isTokenValid is reported as an error,
                    // not returned.
                    if (token.isTokenValid()) {
                        callback.onSuccess(token);
                    } else {
                        callback.onError(new Exception("TOKEN NULL"));
                    }
                } catch (IOException e) {
                    Log.e("SecureStore", "Failed to read data", e);
                    callback.onError(e);
                } catch (ClassNotFoundException e) {
                    Log.e("SecureStore", "Failed to read data", e);
                    callback.onError(e);
                }
            } else {
                callback.onError(new Exception("TOKEN NULL FROM STORE"));
            }
        } catch (AppException e) {
            Log.e("SecureStore", "Failed to read data", e);
            callback.onError(e);
        }
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean hasStore() {
        return preferenceStore.isStoreCreated();
    }

    /**
     * Arrays.fill zeroes the existing arrays in place, so any holder of the same array objects
     * also sees zeros.
     */
    public void lockEncryption() {
        Log.d("SecureStore", "lockEncryption");
        setLocked(true);
        Arrays.fill(key, (byte) 0);
        Arrays.fill(iv, (byte) 0);
    }

    public interface TokenCallback {
        void onError(Exception ex);

        void onSuccess(Token token);
    }
}
