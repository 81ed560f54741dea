/*
 * Provides RxJava transformers for failing Single and Completable chains. When the upstream fails
 * with a recoverable error, they first run a profile sync through StartupCoordinator and then
 * re-emit the original error. The caller still sees the same Throwable, only delayed until the
 * sync ends. A sync that fails is turned into completion, so it cannot replace the original error.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.Single;

public final class ErrorRecoveryHandler
{
    private final StartupCoordinator repository;

    public ErrorRecoveryHandler(final StartupCoordinator syncRepository)
    {
        this.repository = syncRepository;
    }

    /**
     * Only error type 9003 on SdkError2 or RegistrationError2 counts as recoverable. Every other
     * Throwable, including other codes on those two types, does not.
     */
    private static boolean isRecoverableError(final Throwable error)
    {
        if (error instanceof SdkError2)
        {
            return ((SdkError2) error).getErrorType() == 9003;
        }
        if (error instanceof RegistrationError2)
        {
            return ((RegistrationError2) error).getErrorType() == 9003;
        }
        return false;
    }

    /**
     * For a non-recoverable error this returns an already completed Completable, so the chain
     * moves straight on to re-emitting the error without a sync.
     */
    public static final Completable recover(final ErrorRecoveryHandler errorRecoveryHandler, final Throwable error, final UserProfile userProfile)
    {
        if (isRecoverableError(error))
        {
            return errorRecoveryHandler.repository.syncProfileFor(userProfile).onErrorComplete();
        }
        return Completable.complete();
    }

    public final <T> SingleTransformer<T, T> singleRecovery(final UserProfile profile)
    {
        return new SingleTransformer<T, T>()
        {
            @Override
            public Single<T> apply(final Single<T> observable)
            {
                return observable.onErrorResumeNext(new Function<Throwable, SingleSource<T>>(){

                    @Override
                    public SingleSource<T> apply(final Throwable error)
                    {
                        final Completable completable = recover(ErrorRecoveryHandler.this, error, profile);
                        // andThen subscribes to Single.error only once the sync Completable
                        // finishes. For example, a 9003 failure reaches the subscriber after
                        // syncProfileFor has run.
                        return completable.andThen(Single.error(error));
                    }
                });
            }
        };
    }

    public final CompletableTransformer completableRecovery(final UserProfile userProfile)
    {
        return new CompletableTransformer()
        {
            @Override
            public CompletableSource apply(final Completable upstream)
            {
                return upstream.onErrorResumeNext(new Function<Throwable, CompletableSource>() {

                    @Override
                    public CompletableSource apply(final Throwable error)
                    {
                        Completable completable = recover(ErrorRecoveryHandler.this, error, userProfile);
                        // Uses the same ordering as singleRecovery, applied to Completable chains.
                        return completable.andThen(Completable.error(error));
                    }
                });
            }
        };
    }
}
