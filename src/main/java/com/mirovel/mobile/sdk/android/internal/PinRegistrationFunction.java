package com.mirovel.mobile.sdk.android.internal;

import e.b.b_2;
import e.b.i0.o;
import e.b.n0.a_2;

import lombok.AllArgsConstructor;

@AllArgsConstructor
final class PinRegistrationFunction implements o<String, b_2> {

    private final KeyStoreManager owner;
    private final char[] password;
    private final char[] pin;

    @Override
    public b_2 apply(String alias) {
        // A new KeyStoreSaveAction2 is made for each alias, always carrying the same password and
        // pin arrays.
        return b_2.r(new KeyStoreSaveAction2(owner, alias, password, pin))
            .E(a_2.c());
    }
}
