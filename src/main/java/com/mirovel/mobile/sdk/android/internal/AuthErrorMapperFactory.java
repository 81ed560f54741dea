/*
 * Dagger factory exposed as one shared instance; each get call constructs and returns a fresh
 * ErrorMapper7, the LogoutError mapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class AuthErrorMapperFactory implements Factory {
    private static final AuthErrorMapperFactory INSTANCE = new AuthErrorMapperFactory();

    public AuthErrorMapperFactory() {
    }

    public static AuthErrorMapperFactory getInstance() {
        return INSTANCE;
    }


    @Override
    public final Object get() {
        ErrorMapper7 e = new ErrorMapper7();
        return e;
    }
}
