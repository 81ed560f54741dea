package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import io.reactivex.Single;

import java.util.Random;

/**
 * Sends a random number through TamperChecker.checkDebuggable and flags a mismatch.
 */
public final class RandomIntegrityChecker implements IntegrityChecker {
    final Random random = new Random();
    final Context context;

    public RandomIntegrityChecker(Context context) {
        this.context = context;
    }

    // True when the probe does not hand back the random value it was given.
    static Boolean checkProbe(RandomIntegrityChecker checker) {
        // nextInt may return Integer.MAX_VALUE, and then the +1 wraps to Integer.MIN_VALUE. That
        // does no harm because the value is only compared.
        int value = checker.random.nextInt() + 1;
        return TamperChecker.checkDebuggable(checker.context, value) != value;
    }

    @Override
    public final Single<Boolean> check() {
        return Single.fromCallable(new ResetCallable(this));
    }
}
