/*
 * RxJava function that takes a String from upstream and returns SessionManager.encryptSecret
 * applied to it, using the session manager and client credentials captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ParsedStringMapper implements Function {

    private final SessionManager handler;
    private final OAuthClientCredentials request;

    public ParsedStringMapper(SessionManager handler, OAuthClientCredentials request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final Object apply(Object obj) {
        return SessionManager.encryptSecret(this.handler, this.request, (String) obj);
    }
}
