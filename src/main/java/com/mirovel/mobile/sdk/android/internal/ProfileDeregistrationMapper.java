/*
 * Mapping function that passes the upstream OAuthClientCredentials and the captured profile id to
 * DeregistrationHandler.access$2200, which yields the revoke Completable.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ProfileDeregistrationMapper implements Function {
  private final DeregistrationHandler owner;
  private final String profileId;

  public ProfileDeregistrationMapper(DeregistrationHandler owner, String profileId) {
    this.owner = owner;
    this.profileId = profileId;
  }

  @Override
  public final Object apply(Object value) {
    return DeregistrationHandler.access$2200(owner, this.profileId, (OAuthClientCredentials)value);
  }
}
