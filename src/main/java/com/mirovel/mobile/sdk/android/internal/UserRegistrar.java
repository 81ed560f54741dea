package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;

import e.b.d0;
import e.b.z;

/**
 * Built with six collaborators; keyProvider, authenticatorClient and errorMapper are
 * package-visible because the static helpers below read them from a passed-in instance.
 */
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

  /**
   * The session info is loaded from keyProvider on every call and is never cached; the second and
   * fourth request fields are always null here.
   */
  static d0 finishRegistration(UserRegistrar registrar, String payload, String identifier, String authorization) {
    SessionInfo sessionInfo = registrar.keyProvider.load();
    RegistrationRequest request = new RegistrationRequest(sessionInfo, null, payload, null);
    return registrar.authenticatorClient.finishRegistration(authorization, identifier, request);
  }

  /**
   * Every throwable goes through errorMapper, so callers never receive the raw error.
   */
  static d0 mapRegistrationError(UserRegistrar registrar, Throwable error) {
    return z.n(registrar.errorMapper.mapError(error));
  }

  /**
   * Steps are chained in this order: credentials from dataSource, then TokenRequestMapper4, then
   * OwnerStringMapper with pin and registrationUrl, then ErrorMapper12.
   */
  public z<AccessTokenResponse> registerUser(String registrationUrl, String pin) {
    return dataSource.loadSession()
        .x(new TokenRequestMapper4(tokenMapper))
        .q(new OwnerStringMapper(this, pin, registrationUrl))
        .A(new ErrorMapper12(this));
  }
}
