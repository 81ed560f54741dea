package com.mirovel.mobile.sdk.android.internal;

import e.b.i0.o;
import e.b.z;

import java.util.NoSuchElementException;

final class RegisteredAuthenticatorMapper implements o {

    private final Authenticator authenticator;

    public RegisteredAuthenticatorMapper(Authenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public final Object apply(Object obj) {
        Authenticator wrapper = this.authenticator;
        // true yields the authenticator and false yields a NoSuchElementException. A null Boolean
        // throws NullPointerException on unboxing.
        return ((Boolean) obj).booleanValue()
                ? z.w(wrapper)
                : z.n(new NoSuchElementException("The authenticator is not registered"));
    }
}
