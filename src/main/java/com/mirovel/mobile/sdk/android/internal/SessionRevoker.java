/*
 * Revokes every stored profile as one Completable. The profile set is read from ProfileProvider
 * and passed through SetToObservableFunction. It is then handed to
 * AuthMethodProvider.saveProfiles, after which a ReleaseRunnable2 action runs against the same
 * provider. Nothing is read until subscription, because the set is fetched inside fromCallable.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import io.reactivex.Single;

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

    public final Completable revokeAll()
    {
        final ProfileProvider profileProvider = storage;
        return Single.fromCallable(new ValueCallable(profileProvider))
                .flatMap(SetToObservableFunction.INSTANCE)
                .flatMapCompletable(new Function<Set<UserProfile>, CompletableSource>()
                {
                    @Override
                    public CompletableSource apply(final Set<UserProfile> set)
                    {
                        return revokeSet(set);
                    }
                });
    }

    Completable revokeSet(final Set<UserProfile> set)
    {
        // An empty set ends here, so neither saveProfiles nor the release action runs.
        if (set.isEmpty())
        {
            return Completable.complete();
        }
        final ProfileProvider profileProvider = storage;
        final Completable keyStoreStep = Completable.fromAction(new ReleaseRunnable2(profileProvider));
        // andThen runs the release action only after saveProfiles completes; if saveProfiles
        // fails, the release step is skipped.
        return revokerSource.saveProfiles(set).andThen(keyStoreStep);
    }
}
