/*
 * Registers a user in four steps. It loads the session, passes its OAuthClientCredentials to
 * BasicAuthHeaderBuilder.fromCredentials through TokenRequestMapper4, and sends the registration
 * through OwnerStringMapper. Any failure in the chain is then replaced through ErrorMapper12. The
 * static helpers take the registrar as an argument: one finishes registration through
 * CustomAuthenticatorClient, and the other converts an error with OAuthErrorMapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;

import io.reactivex.SingleSource;
import io.reactivex.Single;

public final class UserRegistrar {
  private final SessionManager dataSource;
  private final BasicAuthHeaderBuilder tokenMapper;
  final CustomAuthenticatorClient authenticatorClient;
  final SessionStore keyProvider;
  final OAuthErrorMapper errorMapper;
  private final EmptyValue sessionStore;

  public UserRegistrar(CustomAuthenticatorClient authenticatorClient,
      SessionStore keyProvider,
      BasicAuthHeaderBuilder tokenMapper,
      SessionManager dataSource,
      OAuthErrorMapper errorMapper,
      EmptyValue sessionStore) {
    this.authenticatorClient = authenticatorClient;
    this.dataSource = dataSource;
    this.tokenMapper = tokenMapper;
    this.keyProvider = keyProvider;
    this.errorMapper = errorMapper;
    this.sessionStore = sessionStore;
  }

  static SingleSource finishRegistration(UserRegistrar registrar, String payload, String identifier, String authorization) {
    Utf8Bytes sessionInfo = registrar.keyProvider.getProfile();
    // The request carries the profile bytes from keyProvider and the payload, with null as its
    // second and fourth arguments.
    AuthorizationPayload request = new AuthorizationPayload(sessionInfo, null, payload, null);
    return registrar.authenticatorClient.finishRegistration(authorization, identifier, request);
  }

  static SingleSource mapRegistrationError(UserRegistrar registrar, Throwable error) {
    // Wrapping the result in Single.error makes the chain fail with the mapped exception instead
    // of the original throwable.
    return Single.error(registrar.errorMapper.mapError(error));
  }

  public Single<AccessTokenResponse> registerUser(String registrationUrl, String pin) {
    // The steps run in order: load, map credentials, send, then map errors. Because
    // onErrorResumeNext comes last, it covers failures from every earlier step.
    return dataSource.loadSession()
        .map(new TokenRequestMapper4(tokenMapper))
        .flatMap(new OwnerStringMapper(this, pin, registrationUrl))
        .onErrorResumeNext(new ErrorMapper12(this));
  }
}
