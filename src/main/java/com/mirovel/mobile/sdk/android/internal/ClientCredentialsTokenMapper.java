/*
 * For each OAuthClientCredentials it receives, passes the owner, access token and profile captured
 * at construction, plus those credentials, to the static UserSessionManager.requestToken. Input of
 * any other type fails the cast.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class ClientCredentialsTokenMapper implements Function {

  private final UserSessionManager owner;
  private final String accessToken;
  private final UserProfile request;

  public ClientCredentialsTokenMapper(UserSessionManager owner, String accessToken, UserProfile request) {
    this.owner = owner;
    this.accessToken = accessToken;
    this.request = request;
  }

  @Override
  public Object apply(Object object) {

    return UserSessionManager.requestToken(
            owner,
            accessToken,
            request,
            (OAuthClientCredentials) object
    );
  }
}
