/*
 * Contract for an asynchronous check that emits a single Boolean result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Single;

public interface IntegrityChecker {
  Single<Boolean> check();
}
