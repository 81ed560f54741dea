package com.mirovel.mobile.sdk.android.internal;

import com.client.sdk.android.api.model.user.UserProfile;

import e.b.b_2;
import e.b.q;
import e.b.z;

import java.util.List;
import java.util.Set;

public interface AuthMethodProvider {

  b_2 setProfiles(Set<UserProfile> profiles);

  b_2 removeProfile(UserProfile profile);

  b_2 addProfile(UserProfile profile);

  z<Integer> count();

  /**
   * AuthenticatorCoordinator passes profile.getProfileId() here, so the id is a profile id.
   */
  z<Boolean> isSupported(String identityProviderId);

  b_2 clear();

  q<UserProfile> getProfiles(List<String> ids);

  q<UserProfile> getProfiles();
}
