/*
 * Four yes/no state queries, each returned as a Single that emits one Boolean.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Single;

public interface BooleanStateProvider {
  Single<Boolean> isEnrolled();

  Single<Boolean> isPinEnabled();

  Single<Boolean> isFingerprintEnabled();

  Single<Boolean> isPushEnabled();
}
