/*
 * Rx function that replaces any failure with a Single that fails with an UpdateError of code 10020
 * wrapping the original. create is also called directly, for example by IdentityProviderValidator.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.UpdateError;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Replaces the failure of a custom identity provider lookup with error 10020.
 */
final class InvalidIdentityProviderError implements Function {

    public static final InvalidIdentityProviderError INSTANCE = new InvalidIdentityProviderError();

    @Override
    public final Object apply(final Object throwable) {
        // A new error is built for each failure, so a cause is never shared between streams.
        return Single.error(create((Throwable) throwable));
    }

    static UpdateError create(final Throwable cause) {
        ErrorResultBuilderT builder = new ErrorResultBuilderT(10020)
                .setMessage("The IdentityProvider that you tried to use is invalid. It may have an unknown class or incorrect properties, please verify whether you have supplied the correct IdentityProvider.")
                .setCause(cause);
        return new UpdateError(builder);
    }
}
