/*
 * Produces a new UserProfile: loadUserWithRetry chains ClientCallable and ProfileLoadFunction in a
 * Single on the computation scheduler. The static helpers build a profile from
 * RandomStringGenerator.generateString(6) and check its id against stored profiles.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.io.IOException;

public final class UserLoader {
  final RandomStringGenerator apiClient;
  final AuthMethodProvider userRepository;

  public UserLoader(RandomStringGenerator randomStringGenerator, AuthMethodProvider authMethodProvider) {
    apiClient = randomStringGenerator;
    userRepository = authMethodProvider;
  }

  static Single access$2100(UserLoader userLoader, UserProfile userProfile) {
    // This asks AuthMethodProvider whether the profile id is already stored, then hands that
    // answer and the profile to ProfileIdCheck.
    return userLoader.userRepository.observeContainsProfile(userProfile.getProfileId()).flatMap(new ProfileIdCheck(userProfile));
  }

  static UserProfile access$2200(UserLoader userLoader) throws IOException {
    return new UserProfile(userLoader.apiClient.generateString(6));
  }

  public final Single<UserProfile> loadUserWithRetry() {
    // retry(2) resubscribes from fromCallable up to twice on error, so ClientCallable runs at most
    // three times.
    return Single.fromCallable(new ClientCallable(this))
        .flatMap(new ProfileLoadFunction(this))
        .subscribeOn(Schedulers.computation())
        .retry(2L);
  }
}
