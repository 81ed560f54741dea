/*
 * Declares an asynchronous yes-or-no check for a given profile, delivered as a Single.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.annotation.NonNull;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Single;

public interface SupportChecker {
  Single<Boolean> checkSupport(@NonNull final UserProfile profile);
}
