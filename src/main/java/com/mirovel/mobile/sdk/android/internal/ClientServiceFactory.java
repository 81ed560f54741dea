package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Despite its name, this factory builds a DeregistrationHandler.
 */
public final class ClientServiceFactory implements b_2 {

  private final a_2<AuthMethodProvider> authMethodProvider;
  private final a_2<PinKeyRepository> pinKeyRepository;
  private final a_2<SessionManager> sessionManager;
  private final a_2<OAuthTokenManager> oAuthTokenManager;
  private final a_2<StartupCoordinator> startupCoordinator;
  private final a_2<DeregisterErrorMapper> deregisterErrorMapper;
  private final a_2<ErrorRecovery> errorRecovery;

  private ClientServiceFactory(final a_2<AuthMethodProvider> authMethodProvider,
                               final a_2<PinKeyRepository> pinKeyRepository,
                               final a_2<SessionManager> sessionManager,
                               final a_2<OAuthTokenManager> oAuthTokenManager,
                               final a_2<StartupCoordinator> startupCoordinator,
                               final a_2<DeregisterErrorMapper> deregisterErrorMapper,
                               final a_2<ErrorRecovery> errorRecovery) {

    this.authMethodProvider = authMethodProvider;
    this.pinKeyRepository = pinKeyRepository;
    this.sessionManager = sessionManager;
    this.oAuthTokenManager = oAuthTokenManager;
    this.startupCoordinator = startupCoordinator;
    this.deregisterErrorMapper = deregisterErrorMapper;
    this.errorRecovery = errorRecovery;
  }

  /**
   * Only stores the seven providers. None of them is asked for a value until get() runs.
   */
  public static ClientServiceFactory create(final a_2<AuthMethodProvider> authMethodProvider,
                                            final a_2<PinKeyRepository> pinKeyRepository,
                                            final a_2<SessionManager> sessionManager,
                                            final a_2<OAuthTokenManager> oAuthTokenManager,
                                            final a_2<StartupCoordinator> startupCoordinator,
                                            final a_2<DeregisterErrorMapper> deregisterErrorMapper,
                                            final a_2<ErrorRecovery> errorRecovery) {

    return new ClientServiceFactory(
            authMethodProvider,
            pinKeyRepository,
            sessionManager,
            oAuthTokenManager,
            startupCoordinator,
            deregisterErrorMapper,
            errorRecovery);
  }

  /**
   * Every call resolves all seven providers and returns a new handler. Nothing is cached between
   * calls.
   */
  @Override
  public final Object get() {

    // Arguments are positional and must follow the DeregistrationHandler constructor order:
    // authentication method provider, PIN key repository, session manager, token manager, startup
    // coordinator, deregistration error mapper, then error recovery. If any provider throws, no
    // handler is created.
    return new DeregistrationHandler(
            authMethodProvider.get(),
            pinKeyRepository.get(),
            sessionManager.get(),
            oAuthTokenManager.get(),
            startupCoordinator.get(),
            deregisterErrorMapper.get(),
            errorRecovery.get());
  }
}
