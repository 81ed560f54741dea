package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

public final class SsoStateFactory implements b_2 {
    private static final SsoStateFactory INSTANCE = new SsoStateFactory();

    @Override
    public final ErrorMapper8 get() {
        return new ErrorMapper8();
    }

    public static SsoStateFactory getInstance() {
        return INSTANCE;
    }
}
