/*
 * RxJava Function that casts its input to Throwable and returns the result of
 * OAuthTokenManager.access$2300 for the owner and that Throwable; an input that is not a Throwable
 * fails with ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ErrorMapper2 implements Function {
    private final OAuthTokenManager owner;

    public ErrorMapper2(final OAuthTokenManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(final Object o) {
        return OAuthTokenManager.access$2300(owner, (Throwable)o);
    }
}
