/*
 * Stores, loads and deletes per-profile secret data by pairing FingerprintCrypto, which encrypts
 * and authenticates, with KeyStoreDelegate, which persists key material. Storing runs the
 * encryption first and saves the salt it reports only after that succeeds. Loading fetches the
 * stored SecretKey and passes it to authenticate, whose ResultHolder values stream out to the
 * caller. Deleting and the support check both go straight to the key store.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.NonNull;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.SingleEmitter;
import io.reactivex.Completable;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;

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

    public final Completable storeData(final UserProfile userProfile, final HexBytes dataToEncrypt)
    {
        // Single.create bridges the callback API: whichever callback fires first resolves the
        // Single, and the emitter ignores any later signal. The subscribeOn below moves the
        // subscription to the Android main thread, so encrypt is invoked there.
        return Single.create(new SingleOnSubscribe() {

            @Override
            public void subscribe(final SingleEmitter emitter)
            {
                repository.encrypt(userProfile, dataToEncrypt, new KeyCallback() {

                    @Override
                     public  void onSuccess( final byte[] salt)
                    {
                        emitter.onSuccess(salt);
                    }

                    @Override
                     public  void onError( final GeneralSecurityException exception)
                    {
                        emitter.onError(exception);
                    }
                });
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(new Function<byte[], CompletableSource>() {

                    @Override
                    public CompletableSource apply(final byte[] salt)
                    {
                        // Runs only after encryption succeeded. An encryption error skips saving
                        // the key and ends the returned Completable with that same exception.
                        return encryptionService.saveKey(userProfile, salt);
                    }
                });
    }

    public final Observable<ResultHolder> loadData( final UserProfile userProfile)
    {
        // If loading the key fails, the error passes straight through and authenticate is never
        // called.
        return encryptionService.loadKey(userProfile).flatMapObservable(new Function<SecretKey, Observable<ResultHolder>>() {

            @Override
            public Observable<ResultHolder> apply(final SecretKey secretKey)
            {
                return repository.authenticate(userProfile, secretKey);
            }
        });
    }

    public final Completable deleteData(final UserProfile userProfile)
    {
        return encryptionService.deleteKey(userProfile);
    }

    @Override
    @Deprecated
    public final Single<Boolean> checkSupport(@NonNull final UserProfile userProfile)
    {
        // Support is answered by whether a key is already stored for this profile.
        return encryptionService.containsKey(userProfile);
    }
}
