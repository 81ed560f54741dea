/*
 * Collects the authenticators that dataSource.unregisteredDevices reports for a profile into a
 * HashSet, using SetItemCollector.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import kotlin.collections.SetsKt;

import java.util.HashSet;
import java.util.Set;

public final class ConsentSetProvider {
    private final AuthenticatorRegistry dataSource;

    public ConsentSetProvider(final AuthenticatorRegistry dataSource) {
        this.dataSource = dataSource;
    }

    public final Set<MirovelAuthenticator> collectItems(UserProfile profile) {
        // A null profile yields an empty set without touching the data source.
        if (profile == null) {
            return SetsKt.emptySet();
        }

        // blockingGet holds the calling thread until the stream ends and rethrows a stream error.
        // Duplicates collapse by the elements' equals.
        return (Set) this.dataSource.unregisteredDevices(profile).collectInto(new HashSet<>(), SetItemCollector.INSTANCE).blockingGet();
    }
}
