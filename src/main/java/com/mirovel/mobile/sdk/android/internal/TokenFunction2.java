/*
 * Rx mapping that takes each incoming string and asks the authenticated-user repository to request
 * authentication with the captured client id, the profile and that string. It emits the
 * repository's result.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;

final class TokenFunction2 implements Function {

  private final String clientId;
  private final UserProfile config;
  private final AuthenticatedUserRepository owner;

  public TokenFunction2(AuthenticatedUserRepository authenticatedUserRepository, String str, UserProfile config) {
    owner = authenticatedUserRepository;
    clientId = str;
    this.config = config;
  }

  @Override
  public final Object apply(Object obj) {
    return AuthenticatedUserRepository.requestAuthentication(owner, clientId, config, (String) obj);
  }
}
