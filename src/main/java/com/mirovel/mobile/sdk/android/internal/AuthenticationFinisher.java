/*
 * Runs a custom-authenticator login. authenticate loads the session, maps it through an
 * AuthenticatorResponseMapper built on the token store, flatMaps it into an AuthenticatorLookup,
 * and replaces any failure through ThrowableMapper2. The two static helpers take the finisher as
 * an argument and read its package-private client and error mapper: one forwards to the remote
 * call, the other turns a throwable into a failed Single.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;

import io.reactivex.SingleSource;
import io.reactivex.Single;

public final class AuthenticationFinisher {

  final CustomAuthenticatorClient customClient;

  final OAuthErrorMapper errorMapper;

  private final BasicAuthHeaderBuilder tokenStore;

  private final SessionManager executor;

  public AuthenticationFinisher(final CustomAuthenticatorClient customClient,
      final BasicAuthHeaderBuilder tokenStore, final SessionManager executor, final OAuthErrorMapper errorMapper) {
    this.customClient = customClient;
    this.tokenStore = tokenStore;
    this.executor = executor;
    this.errorMapper = errorMapper;
  }

  static SingleSource finishAuthentication(final AuthenticationFinisher finisher, final Authenticator authenticator,
      final AuthorizationPayload authorizationRequest, final String data) {
    // Only the authenticator's id is sent, together with the raw data string and the authorization
    // payload.
    return finisher.customClient.finishAuthentication(data, authenticator.getId(), authorizationRequest);
  }

  static SingleSource mapAuthenticationError(final AuthenticationFinisher finisher, final Throwable throwable) {
    // Wrapping the mapped error in Single.error lets this be returned as the resume source for a
    // failed chain.
    return Single.error(finisher.errorMapper.mapError(throwable));
  }

  public final Single<AccessTokenResponse> authenticate(final Authenticator it,
      final AuthorizationPayload authorizationRequest) {
    return executor.loadSession()
        .map(new AuthenticatorResponseMapper(tokenStore))
        .flatMap(new AuthenticatorLookup(this, it, authorizationRequest))
        .onErrorResumeNext(new ThrowableMapper2(this));
  }
}
