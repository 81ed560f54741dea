/*
 * Declares reactive storage operations for user profiles: saving a set or a single profile,
 * deleting one or every profile, counting them, checking membership by identity provider id, and
 * streaming either selected or all profiles.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Set;

public interface AuthMethodProvider {

  Completable saveProfiles(Set<UserProfile> profiles);

  Completable deleteProfile(UserProfile profile);

  Completable saveProfile(UserProfile profile);

  Single<Integer> observeCount();

  Single<Boolean> observeContainsProfile(String identityProviderId);

  Completable deleteAll();

  Observable<UserProfile> observeProfiles(List<String> ids);

  Observable<UserProfile> observeAllProfiles();
}
