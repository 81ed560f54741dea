package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

/**
 * Maps each UserAuthenticator to its getAuthenticator value.
 */
final class ResultValueFunction implements o {

    public static final ResultValueFunction INSTANCE = new ResultValueFunction();

    public ResultValueFunction() {
    }

    @Override
    public final Object apply(Object authenticator) {
        return ((UserAuthenticator)authenticator).getAuthenticator();
    }
}
