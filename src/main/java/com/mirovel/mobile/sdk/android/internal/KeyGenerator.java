/*
 * Builds a Completable that reads a legacy device key and, if one exists, calls changePassword on
 * the secret store of every observed profile. generateKey reads the legacy bytes, drops an empty
 * result, pairs the bytes with the current device key chars and hands the pair to the nested save
 * mappers. saveKey tries the encoder's first byte-to-char conversion and falls back to the second
 * when that Completable fails. Nothing runs until the returned Completable is subscribed.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.concurrent.Callable;

public final class KeyGenerator {
    private final AuthMethodProvider keyRepository;

    private final StoreFactory2 config;

    private final SecuritySettingsStorage keyStore;

    private final ByteToCharEncoder storage;

    public KeyGenerator(AuthMethodProvider keyRepository,
                        StoreFactory2 config, SecuritySettingsStorage keyStore,
                        ByteToCharEncoder storage) {
        this.keyRepository = keyRepository;
        this.config = config;
        this.keyStore = keyStore;
        this.storage = storage;
    }

    /**
     * The first attempt uses toCharsFirst; any error switches to KeySaver, which retries with
     * toCharsSecond on the same store with the same key chars.
     */
    public static Completable saveKey(final KeyGenerator generator, final KeyStoreManager store, final byte[] keyBytes, final char[] keyChars) {
        return store.changePassword(generator.storage.toCharsFirst(keyBytes), keyChars).onErrorResumeNext(new KeyGenerator$KeySaver<>(generator, store, keyBytes, keyChars));
    }

    public static StoreFactory2 getConfig(KeyGenerator keyGenerator){
        return keyGenerator.config;
    }

    /**
     * map keeps the stream's termination, so the save step in KeyPairMapper completes only when
     * observeAllProfiles completes.
     */
    public static Observable getKeyStoreStream(KeyGenerator keyGenerator){
        return keyGenerator.keyRepository.observeAllProfiles().map(new KeyGenerator$SecretStoreMapper<>(keyGenerator));
    }

    public static ByteToCharEncoder getStorage(KeyGenerator keyGenerator){
        return keyGenerator.storage;
    }

    public static SecuritySettingsStorage getKeyStore(KeyGenerator keyGenerator){
        return keyGenerator.keyStore;
    }

    /**
     * Reads the device key once per subscription and pairs it with the given legacy bytes.
     */
    public static Maybe prepareNewKey2(KeyGenerator keyGenerator, byte[] keyBytes){
        return Single.fromCallable(new KeyGenerator$DeviceKeyCallable(keyGenerator)).map(new KeyGenerator$PairFactory<>(keyBytes)).toMaybe();
    }

    public final Completable generateKey() {
        final KeyGenerator keyGenerator = this;
        // An empty legacy key is filtered out, leaving an empty Maybe, so generateKey completes
        // without touching any store.
        Maybe legacyKey = Single.fromCallable(new Callable() {
            private byte[] keyLegacy() {
                return getKeyStore(keyGenerator).getDeviceKeyLegacy();
            }

            @Override
            public final Object call() {
                return this.keyLegacy();
            }
        }).filter(KeyGenerator$NonEmptyPredicate.INSTANCE);

        // Kotlin function-reference shim for prepareNewKey2; invoke forwards to the static method
        // with the receiver bound through super(1, keyGenerator).
        final class PrepareNewKeyReference extends FunctionReference implements kotlin.jvm.functions.Function1 {
            PrepareNewKeyReference(KeyGenerator keyGenerator) {
                super(1, keyGenerator);
            }

            @Override
            public final String getName() {
                return "prepareNewKey";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(KeyGenerator.class);
            }

            @Override
            public final String getSignature() {
                return "prepareNewKey([B)Lio/reactivex/Maybe;";
            }

            @Override
            public final Maybe<kotlin.Pair<? extends byte[], ? extends char[]>> invoke(Object keyBytes) {
                return KeyGenerator.prepareNewKey2((KeyGenerator)this.receiver, (byte[]) keyBytes);
            }
        }

        PrepareNewKeyReference keyReference = new PrepareNewKeyReference(this);
        // An empty legacy Maybe completes the Completable at once, and an error at any step ends
        // it.
        return legacyKey.flatMap(new FunctionMapper2(keyReference)).flatMapCompletable(new KeyGenerator$KeyPairMapper<>(this));
    }
}
