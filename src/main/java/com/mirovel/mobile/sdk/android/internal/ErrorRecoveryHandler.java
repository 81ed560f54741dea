package com.mirovel.mobile.sdk.android.internal;

import app.model.user.UserProfile;

import e.b.b_2;
import e.b.d0;
import e.b.e0;
import e.b.f_2;
import e.b.g_2;
import e.b.i0.o;
import e.b.z;

public final class ErrorRecoveryHandler
{
    private final StartupCoordinator repository;

    public ErrorRecoveryHandler(final StartupCoordinator syncRepository)
    {
        this.repository = syncRepository;
    }

    /**
     * Only error type 9003, from SdkError2 or RegistrationError2, triggers recovery. Every other
     * error is left alone.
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
     * Recoverable errors sync the profile. Any other error gets a step that does nothing.
     */
    public static final b_2 recover(final ErrorRecoveryHandler errorRecoveryHandler, final Throwable error, final UserProfile userProfile)
    {
        if (isRecoverableError(error))
        {
            return errorRecoveryHandler.repository.syncProfileFor(userProfile).w();
        }
        return b_2.i();
    }

    /**
     * Applies the same recovery to a stream that emits values.
     */
    public final <T> e0<T, T> singleRecovery(final UserProfile profile)
    {
        return new e0<T, T>()
        {
            @Override
            public z<T> apply(final z<T> observable)
            {
                return observable.A(new o<Throwable, d0<T>>(){

                    @Override
                    public d0<T> apply(final Throwable error)
                    {
                        final b_2 completable = recover(ErrorRecoveryHandler.this, error, profile);
                        // The recovery step is followed by a stream built from the same error, so
                        // the original failure is not swallowed.
                        return completable.f(z.n(error));
                    }
                });
            }
        };
    }

    /**
     * This is the recovery for completions. It has the same rules as singleRecovery.
     */
    public final g_2 completableRecovery(final UserProfile userProfile)
    {
        return new g_2()
        {
            @Override
            public f_2 apply(final b_2 upstream)
            {
                return upstream.y(new o<Throwable, f_2>() {

                    @Override
                    public f_2 apply(final Throwable error)
                    {
                        b_2 completable = recover(ErrorRecoveryHandler.this, error, userProfile);
                        // The original error follows the recovery step, as in singleRecovery.
                        return completable.c(b_2.q(error));
                    }
                });
            }
        };
    }
}
