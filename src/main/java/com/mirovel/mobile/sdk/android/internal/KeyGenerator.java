package com.mirovel.mobile.sdk.android.internal;

import e.b.b_2;
import e.b.k;
import e.b.q;
import e.b.z;

import g.j;
import g.w.d.i_2;
import g.w.d.o;
import g.y.d_2;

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
     * Changes one store's password twice: first from the toCharsFirst encoding of the legacy
     * bytes, then, in KeySaver, from the toCharsSecond encoding. Both changes target keyChars.
     */
    public static b_2 saveKey(final KeyGenerator generator, final KeyStoreManager store, final byte[] keyBytes, final char[] keyChars) {
        return store.changePassword(generator.storage.toCharsFirst(keyBytes), keyChars).y(new KeyGenerator$KeySaver<>(generator, store, keyBytes, keyChars));
    }

    public static StoreFactory2 getConfig(KeyGenerator keyGenerator){
        return keyGenerator.config;
    }

    public static q getKeyStoreStream(KeyGenerator keyGenerator){
        // Each UserProfile observed by the repository is turned into its secret store through the
        // config.
        return keyGenerator.keyRepository.observeKeys().map(new KeyGenerator$SecretStoreMapper<>(keyGenerator));
    }

    public static ByteToCharEncoder getStorage(KeyGenerator keyGenerator){
        return keyGenerator.storage;
    }

    public static SecuritySettingsStorage getKeyStore(KeyGenerator keyGenerator){
        return keyGenerator.keyStore;
    }

    public static k prepareNewKey2(KeyGenerator keyGenerator, byte[] keyBytes){
        // Builds a pair of (legacy bytes, current device key chars). KeyPairMapper reads the two
        // values in that order.
        return z.u(new KeyGenerator$DeviceKeyCallable(keyGenerator)).x(new KeyGenerator$PairFactory<>(keyBytes)).I();
    }

    /**
     * Migrates stores from the legacy device key to the current one. The legacy bytes pass through
     * NonEmptyPredicate, are paired with getDeviceKey(), and then every secret store gets its
     * password changed.
     */
    public final b_2 generateKey() {
        final KeyGenerator keyGenerator = this;
        k legacyKey = z.u(new Callable() {
            private byte[] keyLegacy() {
                return getKeyStore(keyGenerator).getDeviceKeyLegacy();
            }

            @Override
            public final Object call() {
                return this.keyLegacy();
            }
        }).p(KeyGenerator$NonEmptyPredicate.INSTANCE);

        // getName and getSignature describe prepareNewKey, so keep them in step with that method
        // if its parameters or return type change.
        final class PrepareNewKeyReference extends i_2 implements g.w.c.b_2<byte[], k<j<? extends byte[], ? extends char[]>>> {
            PrepareNewKeyReference(KeyGenerator keyGenerator) {
                super(1, keyGenerator);
            }

            @Override
            public final String getName() {
                return "prepareNewKey";
            }

            @Override
            public final d_2 getOwner() {
                return o.b(KeyGenerator.class);
            }

            @Override
            public final String getSignature() {
                return "prepareNewKey([B)Lio/reactivex/Maybe;";
            }

            @Override
            public final k<j<? extends byte[], ? extends char[]>> invoke(byte[] keyBytes) {
                return KeyGenerator.prepareNewKey2((KeyGenerator)this.receiver, keyBytes);
            }
        }

        PrepareNewKeyReference keyReference = new PrepareNewKeyReference(this);
        return legacyKey.g(new FunctionMapper2(keyReference)).h(new KeyGenerator$KeyPairMapper<>(this));
    }
}
