package com.mirovel.mobile.sdk.android.internal;

import com.client.sdk.android.api.model.user.UserProfile;

import e.b.b_2;
import e.b.k;
import e.b.q;
import e.b.z;

/**
 * Entries are kept per authenticator and profile. findAuthenticatorId looks up by profile alone,
 * and deleteProfile and removeProfile both take only the profile.
 */
public interface AuthenticatorStore {

  b_2 remove(Authenticator authenticator, UserProfile profile);

  b_2 save(Pair<String, String> pair);

  z<Boolean> isEnabled(Authenticator authenticator, UserProfile profile);

  b_2 enable(Authenticator authenticator, UserProfile profile);

  k<String> findAuthenticatorId(UserProfile profile);

  b_2 disable(Authenticator authenticator, UserProfile profile);

  q<Pair<String, String>> getAll();

  b_2 clear();

  b_2 deleteProfile(UserProfile profile);

  b_2 removeProfile(UserProfile profile);

}
