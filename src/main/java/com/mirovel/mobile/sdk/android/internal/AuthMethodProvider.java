package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Set;

public interface AuthMethodProvider {

  Completable setProfiles(Set<UserProfile> profiles);

  Completable removeProfile(UserProfile profile);

  Completable addProfile(UserProfile profile);

  Single<Integer> count();

  /**
   * AuthenticatorCoordinator passes profile.getProfileId() here, so the id is a profile id.
   */
  Single<Boolean> isSupported(String identityProviderId);

  Completable clear();

  Observable<UserProfile> getProfiles(List<String> ids);

  Observable<UserProfile> getProfiles();
}
