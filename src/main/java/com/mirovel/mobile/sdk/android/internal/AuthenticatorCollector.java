/*
 * Gathers the authenticators that the registry loads for a user profile into a set, blocking until
 * that stream finishes.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import kotlin.collections.SetsKt;

import java.util.HashSet;
import java.util.Set;

public final class AuthenticatorCollector {
    private final AuthenticatorRegistry authenticatorRegistry;

    public AuthenticatorCollector(AuthenticatorRegistry authenticatorRegistry2) {
        this.authenticatorRegistry = authenticatorRegistry2;
    }

    public final Set<MirovelAuthenticator> collect(UserProfile userProfile) {
        // A null profile yields an empty set without touching the registry. Otherwise blockingGet
        // waits on the calling thread, and equal authenticators collapse into one HashSet entry.
        return userProfile == null ? SetsKt.emptySet() : (Set) this.authenticatorRegistry.loadProfiles(userProfile).collectInto(new HashSet<>(), AuthenticatorSetAccumulator.INSTANCE).blockingGet();
    }
}
