package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

final class ResponseMapper4 implements o {

    private final BasicAuthHeaderBuilder mapper;

    public ResponseMapper4(BasicAuthHeaderBuilder mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object t) {
        // Casts the input to OAuthClientCredentials, so any other input type throws
        // ClassCastException.
        return mapper.fromCredentials((OAuthClientCredentials) t);
    }
}
