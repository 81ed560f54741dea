/*
 * An immutable snapshot of attempt counts. The failed and maximum counts are copied in when the
 * object is built, and the remaining count is derived from them.
 */
package com.mirovel.mobile.sdk.android.model.entity;

import com.mirovel.mobile.sdk.android.internal.AuthorizationAttemptCounter;

/**
 * The PIN attempts of a user: how many failed, the maximum, and how many remain.
 */
public class AuthenticationAttemptCounter {
    private final int failedAttempts;
    private final int maxAttempts;

    public AuthenticationAttemptCounter(final AuthorizationAttemptCounter counter) {
        this.failedAttempts = counter.getAttempts();
        this.maxAttempts = counter.getMaxAttempts();
    }

    /**
     * From a stored count of failed attempts (MobileAuthenticationFlow hands it AuthorizationAttemptCounter's count).
     */
    public AuthenticationAttemptCounter(final int maxAttempts, final int failedAttempts) {
        this.failedAttempts = failedAttempts;
        this.maxAttempts = maxAttempts;
    }

    public int getFailedAttempts() {
        return failedAttempts;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    public int getRemainingAttempts() {
        // The result is not clamped: a maximum of 3 with 1 failure gives 2, and 5 failures against
        // a maximum of 3 gives -2.
        return maxAttempts - failedAttempts;
    }
}
