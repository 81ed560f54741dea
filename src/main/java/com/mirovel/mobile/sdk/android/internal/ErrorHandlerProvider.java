/*
 * Dagger factory singleton whose get builds a new X509TrustManagerProvider on every call, so
 * nothing is cached between injections.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ErrorHandlerProvider implements Factory {
    private static final ErrorHandlerProvider INSTANCE = new ErrorHandlerProvider();

    public static ErrorHandlerProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new X509TrustManagerProvider();
    }
}
