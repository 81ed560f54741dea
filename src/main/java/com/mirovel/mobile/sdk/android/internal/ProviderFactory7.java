package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

/**
 * Stateless Dagger factory shared through one static instance; each get call returns a new
 * Base64Codec2.
 */
public final class ProviderFactory7 implements Factory {
    private static final ProviderFactory7 INSTANCE = new ProviderFactory7();

    public static ProviderFactory7 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new Base64Codec2();
    }
}
