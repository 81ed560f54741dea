/*
 * RxJava mapping step for implicit authentication: each OAuthClientCredentials item becomes an
 * implicit token request for the scopes and UserProfile fixed at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class ScopesMapper implements Function {
    private final ImplicitAuthenticator owner;
    private final String[] scopes;
    private final UserProfile device;

    public ScopesMapper(ImplicitAuthenticator owner, String[] scopes, UserProfile device) {
        this.owner = owner;
        this.scopes = scopes;
        this.device = device;
    }

    public final Object apply(Object oAuthClientCredentials) {
        // The item must be an OAuthClientCredentials, or the cast throws ClassCastException.
        return ImplicitAuthenticator.requestImplicitToken(this.owner, this.scopes, this.device, (OAuthClientCredentials) oAuthClientCredentials);
    }
}
