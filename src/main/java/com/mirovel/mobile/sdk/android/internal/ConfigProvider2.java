package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Every lookup is keyed by identity provider id; save stores a PendingRequest that load returns by
 * that id.
 */
public interface ConfigProvider2 {

  Single<Boolean> isSupported(String identityProviderId);

  Completable delete(String identityProviderId);

  Single<Boolean> isEmpty();

  Completable markCompleted(String identityProviderId);

  Single<Boolean> isAuthRequired(String identityProviderId);

  Completable clear();

  Completable save(PendingRequest request);

  Single<PendingRequest> load(String identityProviderId);

}
