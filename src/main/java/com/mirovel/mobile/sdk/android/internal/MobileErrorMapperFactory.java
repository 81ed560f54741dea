/*
 * Stateless Dagger factory used through one shared instance; get builds a new
 * TokenRefreshErrorMapper each time, though its mapping method is static.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class MobileErrorMapperFactory implements Factory {
    private static final MobileErrorMapperFactory INSTANCE = new MobileErrorMapperFactory();

    @Override
    public final TokenRefreshErrorMapper get() {
        return new TokenRefreshErrorMapper();
    }

    public static MobileErrorMapperFactory getInstance() {
        return INSTANCE;
    }
}
