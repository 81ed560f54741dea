package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

public final class ProfileRefresher {
  AuthMethodProvider profileStore;
  PinKeyRepository keyStore;

  public ProfileRefresher(AuthMethodProvider profileStore, PinKeyRepository keyStore) {
    this.profileStore = profileStore;
    this.keyStore = keyStore;
  }

  /**
   * The same profile goes both to the key check and to the BooleanResultMapper2 that handles its
   * result.
   */
  static CompletableSource checkKeyAndStore(ProfileRefresher refresher, UserProfile profile) {
    return refresher.keyStore.checkSupport(profile).flatMapCompletable(new BooleanResultMapper2(refresher, profile));
  }

  // Stores the profile only when the key check succeeded.
  static CompletableSource storeIfKeyPresent(ProfileRefresher refresher, UserProfile profile, Boolean hasKey) {
    if (hasKey) {
      return refresher.profileStore.saveProfile(profile);
    }
    return Completable.complete();
  }

  /**
   * Starts from the stored profile count, and RetryCheck decides whether anything further runs.
   */
  public final Completable refresh() {
    return profileStore.observeCount().flatMapCompletable(new RetryCheck(this));
  }
}
