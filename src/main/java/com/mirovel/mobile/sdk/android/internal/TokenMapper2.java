/*
 * Reactive mapping step that saves each emitted OAuthClientCredentials through
 * SessionManager.saveSession and emits that call's result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class TokenMapper2 implements Function {

    private final SessionManager service;

    public TokenMapper2(SessionManager service) {
        this.service = service;
    }

    @Override
    public final Object apply(Object t) {
        return service.saveSession((OAuthClientCredentials) t);
    }
}
