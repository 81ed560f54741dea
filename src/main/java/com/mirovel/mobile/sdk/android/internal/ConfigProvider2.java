package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Every lookup is keyed by identity provider id; savePgpKeys stores a PendingRequest that getProfile
 * returns by that id.
 */
public interface ConfigProvider2 {

  Single<Boolean> isEnrolledForPush(String identityProviderId);

  Completable deleteProfile(String identityProviderId);

  Single<Boolean> isAnyEnrolledForPush();

  Completable deletePgpKeys(String identityProviderId);

  Single<Boolean> isPushEnrolled(String identityProviderId);

  Completable deleteAll();

  Completable savePgpKeys(PendingRequest request);

  Single<PendingRequest> getProfile(String identityProviderId);

}
