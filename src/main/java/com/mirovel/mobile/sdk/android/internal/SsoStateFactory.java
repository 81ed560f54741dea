/*
 * Stateless Dagger factory kept as one shared instance; each get call returns a new ErrorMapper8
 * with no injected dependencies.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SsoStateFactory implements Factory {
    private static final SsoStateFactory INSTANCE = new SsoStateFactory();

    @Override
    public final ErrorMapper8 get() {
        return new ErrorMapper8();
    }

    public static SsoStateFactory getInstance() {
        return INSTANCE;
    }
}
