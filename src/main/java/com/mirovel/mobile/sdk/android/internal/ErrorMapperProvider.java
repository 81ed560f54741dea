/*
 * Dagger factory shared as a single instance; get() returns a new PendingRequestsErrorMapper each
 * time, though that class's map method is static.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ErrorMapperProvider implements Factory {
    private static final ErrorMapperProvider INSTANCE = new ErrorMapperProvider();

    public static ErrorMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new PendingRequestsErrorMapper();
    }
}
