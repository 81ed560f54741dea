/*
 * Adapts an RxJava mapping step. Each emitted value is cast to OAuthClientCredentials and passed
 * to IdentityProviderFlow.revokeTokens, together with the flow, byte helper and profile captured
 * at construction, and that call's result becomes the mapped value.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class ClientCredentialsMapper implements Function
{
    private final IdentityProviderFlow flow;
    private final Utf8Bytes utf8Bytes;
    private final UserProfile profile;

    public ClientCredentialsMapper(final IdentityProviderFlow flow, final Utf8Bytes utf8Bytes, final UserProfile profile)
    {
        this.flow = flow;
        this.utf8Bytes = utf8Bytes;
        this.profile = profile;
    }

    @Override
    public final Object apply(final Object oAuthClientCredentials)
    {
        // A value of any other type fails the cast, and RxJava reports that as the stream's error.
        return IdentityProviderFlow.revokeTokens(flow, utf8Bytes, profile, (OAuthClientCredentials) oAuthClientCredentials);
    }
}
