/*
 * Reactive mapping step that converts OAuth client credentials into whatever
 * BasicAuthHeaderBuilder.fromCredentials returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ResponseMapper4 implements Function {

    private final BasicAuthHeaderBuilder mapper;

    public ResponseMapper4(BasicAuthHeaderBuilder mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object t) {
        return mapper.fromCredentials((OAuthClientCredentials) t);
    }
}
