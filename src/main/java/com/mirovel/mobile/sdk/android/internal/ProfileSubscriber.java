/*
 * ObservableOnSubscribe that UserProfileDataStore passes to Observable.create: each subscription
 * runs emitProfiles on the store, which queries the profile table and pushes each row to the
 * emitter.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class ProfileSubscriber implements ObservableOnSubscribe<UserProfile> {

  private final UserProfileDataStore store;

  public ProfileSubscriber(final UserProfileDataStore store) {
    this.store = store;
  }

  @Override
  public void subscribe(final ObservableEmitter<UserProfile> emitter) {
    UserProfileDataStore.emitProfiles(store, emitter);
  }
}
