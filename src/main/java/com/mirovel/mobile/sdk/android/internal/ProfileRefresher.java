package com.mirovel.mobile.sdk.android.internal;

import app.sdk.mobile.client.api.model.entity.UserProfile;

import e.b.b_2;
import e.b.f_2;

public final class ProfileRefresher {
  AuthMethodProvider profileStore;
  PinKeyRepository keyStore;

  public ProfileRefresher(AuthMethodProvider profileStore, PinKeyRepository keyStore) {
    this.profileStore = profileStore;
    this.keyStore = keyStore;
  }

  /**
   * The same profile goes both to the key check and to the KeyCheckResultMapper that handles its
   * result.
   */
  static f_2 checkKeyAndStore(ProfileRefresher refresher, UserProfile profile) {
    return refresher.keyStore.hasKey(profile).r(new KeyCheckResultMapper(refresher, profile));
  }

  // Stores the profile only when the key check succeeded.
  static f_2 storeIfKeyPresent(ProfileRefresher refresher, UserProfile profile, Boolean hasKey) {
    if (hasKey) {
      return refresher.profileStore.saveProfile(profile);
    }
    return b_2.i();
  }

  /**
   * Starts from the stored profile count, and RetryCheck decides whether anything further runs.
   */
  public final b_2 refresh() {
    return profileStore.getProfileCount().r(new RetryCheck(this));
  }
}
