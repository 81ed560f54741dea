package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Entries are kept per authenticator and profile. getPreferredAuthenticatorId looks up by profile
 * alone, and deleteProfile and clearPreferred both take only the profile.
 */
public interface AuthenticatorStore {

  Completable removeAuthenticator(Authenticator authenticator, UserProfile profile);

  Completable removePair(Pair<String, String> pair);

  Single<Boolean> hasAuthenticator(Authenticator authenticator, UserProfile profile);

  Completable setPreferred(Authenticator authenticator, UserProfile profile);

  Maybe<String> getPreferredAuthenticatorId(UserProfile profile);

  Completable addAuthenticator(Authenticator authenticator, UserProfile profile);

  Observable<Pair<String, String>> getPairs();

  Completable deleteAll();

  Completable deleteProfile(UserProfile profile);

  Completable clearPreferred(UserProfile profile);

}
