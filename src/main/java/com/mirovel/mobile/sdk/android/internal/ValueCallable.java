/*
 * Callable that reads the current profile set from ProfileProvider when it is called, letting
 * Single.fromCallable defer that read until subscription.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.Set;
import java.util.concurrent.Callable;

final class ValueCallable implements Callable<Set<UserProfile>>
{
    private final ProfileProvider source;

    public ValueCallable(final ProfileProvider profileProvider)
    {
        source = profileProvider;
    }

    @Override
    public Set<UserProfile> call()
    {
        return source.getProfiles();
    }
}
