/*
 * Maps the emitted Boolean into a UserAuthenticator, placing it after the captured profile and
 * authenticator and before the captured flag; an item that is not a Boolean fails the cast.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class AuthenticationResultMapper implements Function {
  private final UserProfile session;
  private final Authenticator tokens;
  private final boolean flag;

  public AuthenticationResultMapper(final UserProfile session, final Authenticator tokens, final boolean flag) {
    this.session = session;
    this.tokens = tokens;
    this.flag = flag;
  }

  @Override
  public final Object apply(final Object userProfile) {
    return new UserAuthenticator(session, tokens, (Boolean) userProfile, flag);
  }
}
