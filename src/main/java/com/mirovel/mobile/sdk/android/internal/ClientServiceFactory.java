/*
 * Supplies DeregistrationHandler instances by holding seven providers and resolving them only when
 * get runs. Each get call pulls one value from every provider and builds a new handler, so any
 * sharing between handlers depends on what the providers return. The providers pass in one fixed
 * order from create, through the private constructor, into the fields and then into the handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientServiceFactory implements Factory {

  private final Provider<AuthMethodProvider> authMethodProvider;
  private final Provider<PinKeyRepository> pinKeyRepository;
  private final Provider<SessionManager> sessionManager;
  private final Provider<OAuthTokenManager> oAuthTokenManager;
  private final Provider<StartupCoordinator> startupCoordinator;
  private final Provider<DeregisterErrorMapper> deregisterErrorMapper;
  private final Provider<ErrorRecovery> errorRecovery;

  private ClientServiceFactory(final Provider<AuthMethodProvider> authMethodProvider,
                               final Provider<PinKeyRepository> pinKeyRepository,
                               final Provider<SessionManager> sessionManager,
                               final Provider<OAuthTokenManager> oAuthTokenManager,
                               final Provider<StartupCoordinator> startupCoordinator,
                               final Provider<DeregisterErrorMapper> deregisterErrorMapper,
                               final Provider<ErrorRecovery> errorRecovery) {

    this.authMethodProvider = authMethodProvider;
    this.pinKeyRepository = pinKeyRepository;
    this.sessionManager = sessionManager;
    this.oAuthTokenManager = oAuthTokenManager;
    this.startupCoordinator = startupCoordinator;
    this.deregisterErrorMapper = deregisterErrorMapper;
    this.errorRecovery = errorRecovery;
  }

  /**
   * This is the only entry point because the constructor is private, and it stores the arguments
   * as given without resolving or checking any of them.
   */
  public static ClientServiceFactory create(final Provider<AuthMethodProvider> authMethodProvider,
                                            final Provider<PinKeyRepository> pinKeyRepository,
                                            final Provider<SessionManager> sessionManager,
                                            final Provider<OAuthTokenManager> oAuthTokenManager,
                                            final Provider<StartupCoordinator> startupCoordinator,
                                            final Provider<DeregisterErrorMapper> deregisterErrorMapper,
                                            final Provider<ErrorRecovery> errorRecovery) {

    return new ClientServiceFactory(
            authMethodProvider,
            pinKeyRepository,
            sessionManager,
            oAuthTokenManager,
            startupCoordinator,
            deregisterErrorMapper,
            errorRecovery);
  }

  @Override
  public final Object get() {

    // Arguments are evaluated left to right in field order, so a provider that throws stops
    // construction before later providers are asked. If the DeregistrationHandler constructor
    // changes, this list, the fields, the constructor and create must change together.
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
