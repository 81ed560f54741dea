package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

final class ValueExtractor2 implements o {
    public static final ValueExtractor2 INSTANCE = new ValueExtractor2();

    public ValueExtractor2() {
    }

    @Override
    public final Object apply(Object userAuthenticator) {
        return ((UserAuthenticator) userAuthenticator).getAuthenticator();
    }
}
