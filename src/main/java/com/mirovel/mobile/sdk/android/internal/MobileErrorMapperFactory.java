package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

public final class MobileErrorMapperFactory implements b_2 {
    private static final MobileErrorMapperFactory INSTANCE = new MobileErrorMapperFactory();

    @Override
    public final TokenRefreshErrorMapper get() {
        return new TokenRefreshErrorMapper();
    }

    public static MobileErrorMapperFactory getInstance() {
        return INSTANCE;
    }
}
