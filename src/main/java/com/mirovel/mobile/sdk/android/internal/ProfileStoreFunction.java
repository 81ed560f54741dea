/*
 * Rx mapping step that passes the fixed credentials and each incoming JSON string to
 * SessionManager.safeStoreProfileName, then emits the result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

import lombok.AllArgsConstructor;

@AllArgsConstructor
final class ProfileStoreFunction implements Function<String, OAuthClientCredentials> {

    private final SessionManager owner;
    private final OAuthClientCredentials user;

    @Override
    public OAuthClientCredentials apply(String jsonString) {
        return owner.safeStoreProfileName(user, jsonString);
    }
}
