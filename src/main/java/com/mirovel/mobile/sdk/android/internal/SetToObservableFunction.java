package com.mirovel.mobile.sdk.android.internal;

import app.model.user.UserProfile;

import e.b.i0.o;
import e.b.z;

import java.util.Set;

/**
 * Stateless, so the single INSTANCE is shared. The input must be a Set of profiles, which is
 * passed to SetRemoveCallable.
 */
final class SetToObservableFunction implements o
{
    public static final SetToObservableFunction INSTANCE = new SetToObservableFunction();

    public SetToObservableFunction() {}

    @Override
    public final Object apply(final Object streamProvider)
    {
        return z.u(new SetRemoveCallable((Set<UserProfile>) streamProvider));
    }
}
