/*
 * Rx function in the browser registration flow. It takes the loaded client credentials and asks
 * the action's OAuthTokenManager for tokens, using the authorization-code connection config and
 * the profile id captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class TokenExchangeFunction implements Function {

  private final BrowserRegistrationAction browserRegistrationAction;
  private final ConnectionConfig connectionConfig;
  private final UserProfile userProfile;

  public TokenExchangeFunction(final BrowserRegistrationAction browserRegistrationAction,
      final ConnectionConfig connectionConfig, final UserProfile userProfile) {
    this.browserRegistrationAction = browserRegistrationAction;
    this.connectionConfig = connectionConfig;
    this.userProfile = userProfile;
  }

  @Override
  public final Object apply(final Object t) {
    // Reads oAuthTokenManager through BrowserRegistrationAction's package-visible field, so that
    // field must stay non-private.
    return browserRegistrationAction.oAuthTokenManager.requestTokenWithCredentials(
        connectionConfig, (OAuthClientCredentials) t, userProfile.getProfileId());
  }
}
