/*
 * RxJava function that gates the captured authenticator on a Boolean registration check.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.NoSuchElementException;

final class RegisteredAuthenticatorMapper implements Function {

    private final Authenticator authenticator;

    public RegisteredAuthenticatorMapper(Authenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public final Object apply(Object obj) {
        Authenticator wrapper = this.authenticator;
        // true gives a Single of the authenticator and false a Single failing with
        // NoSuchElementException, so downstream gets either the authenticator or an error, never
        // the false value.
        return ((Boolean) obj).booleanValue()
                ? Single.just(wrapper)
                : Single.error(new NoSuchElementException("The authenticator is not registered"));
    }
}
