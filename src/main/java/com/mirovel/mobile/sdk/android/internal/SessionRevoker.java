package com.mirovel.mobile.sdk.android.internal;

import app.model.user.UserProfile;

import e.b.b_2;
import e.b.f_2;
import e.b.i0.o;
import e.b.z;

import java.util.Set;

public final class SessionRevoker
{
    final ProfileProvider storage;
    final AuthMethodProvider revokerSource;


    public SessionRevoker(final ProfileProvider profileProvider, final AuthMethodProvider authMethodProvider)
    {
        storage = profileProvider;
        revokerSource = authMethodProvider;
    }

    /**
     * Profiles are read only when the chain runs, not when revokeAll is called.
     */
    public final b_2 revokeAll()
    {
        final ProfileProvider profileProvider = storage;
        return z.u(new ValueCallable(profileProvider))
                .q(SetToObservableFunction.INSTANCE)
                .r(new o<Set<UserProfile>, f_2>()
                {
                    @Override
                    public f_2 apply(final Set<UserProfile> set)
                    {
                        return revokeSet(set);
                    }
                });
    }

    private b_2 revokeSet(final Set<UserProfile> set)
    {
        // An empty set completes at once, without touching AuthMethodProvider or the
        // ReleaseRunnable2 step.
        if (set.isEmpty())
        {
            return b_2.i();
        }
        final ProfileProvider profileProvider = storage;
        final b_2 keyStoreStep = b_2.r(new ReleaseRunnable2(profileProvider));
        // The ReleaseRunnable2 step is chained onto the removal of the whole set.
        return revokerSource.remove(set).c(keyStoreStep);
    }
}
