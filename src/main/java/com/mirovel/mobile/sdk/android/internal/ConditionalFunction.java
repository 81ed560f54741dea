/*
 * Maps a Boolean flag to a Completable. True gives an already completed Completable. False clears
 * a cache and then the key store, with each step on the io scheduler.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

final class ConditionalFunction implements Function {
    private final KeyStoreManager keyStoreManager;
    private final String name;
    private final char[] password;

    public ConditionalFunction(KeyStoreManager keyStoreManager, String name, char[] password) {
        this.keyStoreManager = keyStoreManager;
        this.name = name;
        this.password = password;
    }

    @Override
    public final Object apply(Object value) {
        KeyStoreManager keyStoreManager = this.keyStoreManager;
        String name = this.name;
        char[] password = this.password;
        if ((Boolean) value) {
            return Completable.complete();
        }
        // andThen makes KeyStoreCleaner start only after CacheClearAction completes, so an error
        // in the first step skips the key store cleanup.
        return Completable.fromAction(new CacheClearAction(keyStoreManager)).subscribeOn(Schedulers.io()).andThen(Completable.fromAction(new KeyStoreCleaner(keyStoreManager, password, name)).subscribeOn(Schedulers.io()));
    }
}
