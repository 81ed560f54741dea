package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;

/**
 * Casts each input to Throwable, so any other type throws ClassCastException.
 */
final class ErrorMapper2 implements o {
    private final OAuthTokenManager owner;

    public ErrorMapper2(final OAuthTokenManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(final Object o) {
        return owner.mapError((Throwable)o);
    }
}
