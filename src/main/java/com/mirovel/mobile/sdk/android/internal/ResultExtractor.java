/*
 * Stateless RxJava Function, shared through INSTANCE, that casts its input to UserAuthenticator
 * and returns that object's Authenticator.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ResultExtractor implements Function {
    public static final ResultExtractor INSTANCE = new ResultExtractor();

    public ResultExtractor() {
    }

    @Override
    public final Object apply(Object userAuthenticator) {
        return ((UserAuthenticator) userAuthenticator).getAuthenticator();
    }
}
