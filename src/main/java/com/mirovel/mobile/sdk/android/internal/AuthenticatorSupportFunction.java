/*
 * Turns a Boolean support flag into a Completable. True completes at once; false fails with a
 * DeviceError that carries code 10006 and a fixed message.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.DeviceError;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class AuthenticatorSupportFunction implements Function {
    public static final AuthenticatorSupportFunction INSTANCE = new AuthenticatorSupportFunction();

    public AuthenticatorSupportFunction() {
    }

    @Override
    public final Object apply(Object t) {
        // The input must be a non-null Boolean; any other value fails the cast or the unboxing.
        if (((Boolean) t).booleanValue()) {
            return Completable.complete();
        }
        return Completable.error(new DeviceError(new ErrorBuilder(10006).setMessage("The given authenticator is not supported.")));
    }
}
