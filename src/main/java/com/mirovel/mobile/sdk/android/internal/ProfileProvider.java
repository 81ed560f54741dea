/*
 * Rebuilds the set of stored user profiles by parsing every value in the backing preferences as
 * JSON, and can wipe that store.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * This class holds simple registry of currently known profiles.
 */
@Deprecated()
public final class ProfileProvider {

  private final SharedPreferencesWrapper preferences;
  private final JsonMapper jsonMapper;

  public ProfileProvider(final SharedPreferencesWrapper preferences, final JsonMapper jsonMapper) {
    this.preferences = preferences;
    this.jsonMapper = jsonMapper;
  }

  public final Set<UserProfile> getProfiles() {
    // A TreeSet sorts the profiles and drops any that compare equal. This requires UserProfile to
    // be Comparable; otherwise the first add throws ClassCastException.
    final Set<UserProfile> profiles = new TreeSet<>();
    final Map<String, ?> result = preferences.getAll();
    for (Map.Entry<String, ?> userEntry : result.entrySet()) {
      // Keys are ignored and only values are parsed. Calling toString on a null value throws
      // NullPointerException.
      profiles.add(jsonMapper.fromJson(userEntry.getValue().toString(), UserProfile.class));
    }
    return profiles;
  }

  public final void clear() {
    preferences.clear2();
  }

}
