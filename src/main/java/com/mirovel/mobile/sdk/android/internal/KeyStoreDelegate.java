/*
 * Checks, saves, loads and deletes one secret key under a fixed alias in a per-profile secret
 * store. Each method asks StoreFactory2 for a store for the given profile. It then passes that
 * store the alias and the device key from SecuritySettingsStorage, and returns the store's Single
 * or Completable as it is.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class KeyStoreDelegate {

    private final String alias;
    private final StoreFactory2 keyStore;
    private final SecuritySettingsStorage config;

    public KeyStoreDelegate(String alias, StoreFactory2 keyStore, SecuritySettingsStorage config) {
        this.alias = alias;
        this.keyStore = keyStore;
        this.config = config;
    }

    /**
     * Determine if a key exists.
     */
    public Single<Boolean> containsKey(UserProfile profile) {
        return keyStore.createSecretStore(profile).verifyPassword(alias, config.getDeviceKey());
    }

    public Completable saveKey(UserProfile profile, byte[] key) {
        // The raw bytes are wrapped in a SecretKeySpec whose algorithm name is RAW before they are
        // handed to the store.
        return keyStore.createSecretStore(profile).saveSecretKey(alias, new SecretKeySpec(key, "RAW"), config.getDeviceKey());
    }

    public Single<SecretKey> loadKey(UserProfile profile) {
        // getDeviceKey is read again on every call, so a changed device key applies to the next
        // operation.
        return keyStore.createSecretStore(profile).loadSecretKey(alias, config.getDeviceKey());
    }

    public Completable deleteKey(UserProfile profile) {
        return keyStore.createSecretStore(profile).deleteKey(alias, config.getDeviceKey());
    }
}
