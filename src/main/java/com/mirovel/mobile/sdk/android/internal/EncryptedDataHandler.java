package com.mirovel.mobile.sdk.android.internal;

import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.NonNull;

import app.model.user.UserProfile;

import e.b.a0;
import e.b.b_2;
import e.b.c0;
import e.b.f0.b.a_2;
import e.b.f_2;
import e.b.i0.o;
import e.b.q;
import e.b.z;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;

/**
 * Stores and reads per-profile data by pairing FingerprintCrypto, which does the encryption and
 * authentication, with KeyStoreDelegate, which keeps a key for each profile.
 */
@TargetApi(Build.VERSION_CODES.M)
public final class EncryptedDataHandler implements SupportChecker
{
    final KeyStoreDelegate encryptionService;
    final FingerprintCrypto repository;

    public EncryptedDataHandler(KeyStoreDelegate keyStoreDelegate, FingerprintCrypto fingerprintCrypto)
    {
        this.encryptionService = keyStoreDelegate;
        this.repository = fingerprintCrypto;
    }

    /**
     * The salt reaches saveKey only after encryption succeeds. An encryption error goes to the
     * emitter, and saveKey is not called for it.
     */
    public final b_2 storeData(final UserProfile userProfile, final HexBytes dataToEncrypt)
    {
        return z.i(new c0() {

            @Override
            public void subscribe(final a0 emitter)
            {
                // FingerprintCrypto reports through a callback, so the salt or the error is passed
                // to the emitter from there.
                repository.encrypt(userProfile, dataToEncrypt, new KeyCallback() {

                    @Override
                     public  void onSuccess( final byte[] salt)
                    {
                        emitter.f(salt);
                    }

                    @Override
                     public  void onError( final GeneralSecurityException exception)
                    {
                        emitter.onError(exception);
                    }
                });
            }
        })
                .G(a_2.a())
                .r(new o<byte[], f_2>() {

                    @Override
                    public f_2 apply(final byte[] salt)
                    {
                        return encryptionService.saveKey(userProfile, salt);
                    }
                });
    }

    public final q<ResultHolder> loadData( final UserProfile userProfile)
    {
        // The key stored for the profile must be loaded before authenticate can use it.
        return encryptionService.loadKey(userProfile).t(new o<SecretKey, q<ResultHolder>>() {

            @Override
            public q<ResultHolder> apply(final SecretKey secretKey)
            {
                return repository.authenticate(userProfile, secretKey);
            }
        });
    }

    /**
     * Only the stored key is removed. Nothing is asked of FingerprintCrypto.
     */
    public final b_2 deleteData(final UserProfile userProfile)
    {
        return encryptionService.deleteKey(userProfile);
    }

    /**
     * This reports whether a key exists for the profile, not whether the device supports the
     * feature.
     */
    @Override
    @Deprecated
    public final z<Boolean> checkSupport(@NonNull final UserProfile userProfile)
    {
        return encryptionService.containsKey(userProfile);
    }
}
