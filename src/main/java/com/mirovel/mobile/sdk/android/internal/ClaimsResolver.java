/*
 * Gathers the authenticators registered for a profile into a set, blocking the calling thread
 * until the registry's stream finishes.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import kotlin.collections.SetsKt;

import java.util.HashSet;
import java.util.Set;

public final class ClaimsResolver {

  private final AuthenticatorRegistry gateway;

  public ClaimsResolver(AuthenticatorRegistry gateway) {
    this.gateway = gateway;
  }

  public final Set<MirovelAuthenticator> resolveClaims(UserProfile profile) {
    // A null profile returns an immutable empty set without querying the registry.
    if (profile == null) {
      return SetsKt.emptySet();
    }
    // blockingGet raises any stream error as an exception to the caller.
    return (Set) gateway.registeredDevices(profile).collectInto(new HashSet(), ClaimAccumulator.INSTANCE).blockingGet();
  }
}
