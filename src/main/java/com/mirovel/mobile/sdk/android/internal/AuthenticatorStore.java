package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Entries are kept per authenticator and profile. findAuthenticatorId looks up by profile alone,
 * and deleteProfile and removeProfile both take only the profile.
 */
public interface AuthenticatorStore {

  Completable remove(Authenticator authenticator, UserProfile profile);

  Completable save(Pair<String, String> pair);

  Single<Boolean> isEnabled(Authenticator authenticator, UserProfile profile);

  Completable enable(Authenticator authenticator, UserProfile profile);

  Maybe<String> findAuthenticatorId(UserProfile profile);

  Completable disable(Authenticator authenticator, UserProfile profile);

  Observable<Pair<String, String>> getAll();

  Completable clear();

  Completable deleteProfile(UserProfile profile);

  Completable removeProfile(UserProfile profile);

}
