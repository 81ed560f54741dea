/*
 * Maps a key alias to a Completable that runs KeyStoreSaveAction2 with the stored password and
 * PIN. It runs on RxJava's single-thread scheduler, so saves made through this function run one at
 * a time.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import lombok.AllArgsConstructor;

@AllArgsConstructor
final class PinRegistrationFunction implements Function<String, Completable> {

    private final KeyStoreManager owner;
    private final char[] password;
    private final char[] pin;

    @Override
    public Completable apply(String alias) {
        return Completable.fromAction(new KeyStoreSaveAction2(owner, alias, password, pin))
            .subscribeOn(Schedulers.single());
    }
}
