/*
 * Stateless Rx Function, shared through INSTANCE, that casts each item to UserAuthenticator and
 * returns its getAuthenticator value.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ResultValueFunction implements Function {

    public static final ResultValueFunction INSTANCE = new ResultValueFunction();

    public ResultValueFunction() {
    }

    @Override
    public final Object apply(Object authenticator) {
        return ((UserAuthenticator)authenticator).getAuthenticator();
    }
}
