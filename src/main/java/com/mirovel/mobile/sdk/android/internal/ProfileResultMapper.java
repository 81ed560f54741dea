/*
 * Mapping function that returns what FingerprintAuthenticator.revokeAuthenticator gives for the
 * captured profile id and the OAuthClientCredentials from upstream.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ProfileResultMapper implements Function {
  private final FingerprintAuthenticator owner;
  private final String profileId;

  public ProfileResultMapper(FingerprintAuthenticator owner, String profileId) {
    this.owner = owner;
    this.profileId = profileId;
  }

  @Override
  public final Object apply(Object value) {
    return owner.revokeAuthenticator(this.profileId, (OAuthClientCredentials)value);
  }
}
