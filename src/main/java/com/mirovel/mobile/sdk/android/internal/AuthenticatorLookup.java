/*
 * RxJava function that takes a String from the stream and passes it, together with the three
 * objects fixed at construction, to the static AuthenticationFinisher.finishAuthentication,
 * returning whatever that call yields.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class AuthenticatorLookup implements Function
{
    private final AuthorizationPayload authenticatorFactory;
    private final AuthenticationFinisher lookup;
    private final Authenticator profileStore;

    public AuthenticatorLookup(final AuthenticationFinisher lookup, final Authenticator profileStore, final AuthorizationPayload authenticatorFactory) {
        this.lookup = lookup;
        this.profileStore = profileStore;
        this.authenticatorFactory = authenticatorFactory;
    }

    public final Object apply(final Object o) {
        // The cast makes any non-String input fail with ClassCastException.
        return AuthenticationFinisher.finishAuthentication(this.lookup, this.profileStore, this.authenticatorFactory, (String)o);
    }
}
