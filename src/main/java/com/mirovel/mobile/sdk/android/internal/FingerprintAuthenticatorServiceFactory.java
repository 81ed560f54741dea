package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a FingerprintAuthenticatorService from twelve providers. Storing them does not resolve
 * anything.
 */
public final class FingerprintAuthenticatorServiceFactory implements b_2 {

  private final a_2<SessionManager> sessionManager;
  private final a_2<OAuthTokenManager> oAuthTokenManager;
  private final a_2<EncryptedDataHandler> encryptedDataHandler;
  private final a_2<StartupCoordinator> startupCoordinator;
  private final a_2<SecureStoreFactory> storeFactory;
  private final a_2<RegistrationErrorMapper> registrationErrorMapper;
  private final a_2<PinKeyRepository> pinKeyRepository;
  private final a_2<AuthenticatorStore> authenticatorStore;
  private final a_2<DependencyRegistry> dependencyRegistry;
  private final a_2<ErrorRecoveryHandler> errorRecoveryHandler;
  private final a_2<ErrorRecovery> errorRecovery;
  private final a_2<SecretStorage> secretStorage;

  /**
   * Only the static create method calls this. Parameter order here and in create must stay
   * identical, because every argument is passed on by position.
   */
  private FingerprintAuthenticatorServiceFactory(final a_2<SessionManager> sessionManager,
                                                 final a_2<OAuthTokenManager> oAuthTokenManager,
                                                 final a_2<EncryptedDataHandler> encryptedDataHandler,
                                                 final a_2<StartupCoordinator> startupCoordinator,
                                                 final a_2<SecureStoreFactory> storeFactory,
                                                 final a_2<RegistrationErrorMapper> registrationErrorMapper,
                                                 final a_2<PinKeyRepository> pinKeyRepository,
                                                 final a_2<AuthenticatorStore> authenticatorStore,
                                                 final a_2<DependencyRegistry> dependencyRegistry,
                                                 final a_2<ErrorRecoveryHandler> errorRecoveryHandler,
                                                 final a_2<ErrorRecovery> errorRecovery,
                                                 final a_2<SecretStorage> secretStorage) {

    this.sessionManager = sessionManager;
    this.oAuthTokenManager = oAuthTokenManager;
    this.encryptedDataHandler = encryptedDataHandler;
    this.startupCoordinator = startupCoordinator;
    this.storeFactory = storeFactory;
    this.registrationErrorMapper = registrationErrorMapper;
    this.pinKeyRepository = pinKeyRepository;
    this.authenticatorStore = authenticatorStore;
    this.dependencyRegistry = dependencyRegistry;
    this.errorRecoveryHandler = errorRecoveryHandler;
    this.errorRecovery = errorRecovery;
    this.secretStorage = secretStorage;
  }

  /**
   * Only stores the providers. Construction failures surface on get(), not here.
   */
  public static FingerprintAuthenticatorServiceFactory create(final a_2<SessionManager> sessionManager,
                                                              final a_2<OAuthTokenManager> oAuthTokenManager,
                                                              final a_2<EncryptedDataHandler> encryptedDataHandler,
                                                              final a_2<StartupCoordinator> startupCoordinator,
                                                              final a_2<SecureStoreFactory> storeFactory,
                                                              final a_2<RegistrationErrorMapper> registrationErrorMapper,
                                                              final a_2<PinKeyRepository> pinKeyRepository,
                                                              final a_2<AuthenticatorStore> authenticatorStore,
                                                              final a_2<DependencyRegistry> dependencyRegistry,
                                                              final a_2<ErrorRecoveryHandler> errorRecoveryHandler,
                                                              final a_2<ErrorRecovery> errorRecovery,
                                                              final a_2<SecretStorage> secretStorage) {


    return new FingerprintAuthenticatorServiceFactory(
            sessionManager,
            oAuthTokenManager,
            encryptedDataHandler,
            startupCoordinator,
            storeFactory,
            registrationErrorMapper,
            pinKeyRepository,
            authenticatorStore,
            dependencyRegistry,
            errorRecoveryHandler,
            errorRecovery,
            secretStorage
    );
  }

  /**
   * Each call resolves all twelve providers again and returns a new service. No instance is reused
   * across calls. If any provider throws, no service is created.
   */
  @Override
  public final Object get() {

    // Argument order must follow the FingerprintAuthenticatorService constructor: session manager,
    // token manager, encrypted data handler, startup coordinator, store factory, registration
    // error mapper, PIN key repository, authenticator store, dependency registry, error recovery
    // handler, error recovery, secret storage. Adding a dependency means updating the field, the
    // constructor, create and this call together.
    return new FingerprintAuthenticatorService(
            sessionManager.get(),
            oAuthTokenManager.get(),
            encryptedDataHandler.get(),
            startupCoordinator.get(),
            storeFactory.get(),
            registrationErrorMapper.get(),
            pinKeyRepository.get(),
            authenticatorStore.get(),
            dependencyRegistry.get(),
            errorRecoveryHandler.get(),
            errorRecovery.get(),
            secretStorage.get()
    );
  }
}
