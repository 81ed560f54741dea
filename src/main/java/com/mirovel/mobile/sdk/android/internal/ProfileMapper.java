/*
 * A stateless mapper that turns an OAuthClientCredentialsResponse into OAuthClientCredentials
 * through fromSettings, so the shared instance can be reused freely.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Function;

final class ProfileMapper implements Function<OAuthClientCredentialsResponse, OAuthClientCredentials> {

  public static final ProfileMapper instance = new ProfileMapper();

  public ProfileMapper() {
  }

  @Override
  public final OAuthClientCredentials apply(OAuthClientCredentialsResponse settingsResponse) {
    return OAuthClientCredentials.fromSettings(settingsResponse);
  }
}
