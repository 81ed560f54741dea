/*
 * Supplies FingerprintAuthenticator2 instances for the dependency graph. create passes twelve
 * providers through the private constructor into final fields. Each get call resolves every
 * provider and builds a new authenticator from the results, so nothing is cached here. Whether two
 * authenticators share collaborators is decided by the providers, not by this class.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a FingerprintAuthenticator2 from twelve providers. Storing them does not resolve
 * anything.
 */
public final class FingerprintAuthenticatorServiceFactory implements Factory {

  /**
   * Each field is read only in get, once per call, and never changes after construction.
   */
  private final Provider<SessionManager> sessionManager;
  private final Provider<OAuthTokenManager> oAuthTokenManager;
  private final Provider<EncryptedDataHandler> encryptedDataHandler;
  private final Provider<StartupCoordinator> startupCoordinator;
  private final Provider<StoreFactory2> storeFactory;
  private final Provider<RegistrationErrorMapper> registrationErrorMapper;
  private final Provider<PinKeyRepository> pinKeyRepository;
  private final Provider<AuthenticatorStore> authenticatorStore;
  private final Provider<DependencyRegistry> dependencyRegistry;
  private final Provider<ErrorRecoveryHandler> errorRecoveryHandler;
  private final Provider<ErrorRecovery> errorRecovery;
  /**
   * Secret storage is typed Placeholder and comes last, matching its position in the constructor
   * call below.
   */
  private final Provider<Placeholder> secretStorage;

  /**
   * Private so that instances come only from create. It does no validation, so a null provider is
   * stored and fails only when get dereferences it.
   */
  private FingerprintAuthenticatorServiceFactory(final Provider<SessionManager> sessionManager,
                                                 final Provider<OAuthTokenManager> oAuthTokenManager,
                                                 final Provider<EncryptedDataHandler> encryptedDataHandler,
                                                 final Provider<StartupCoordinator> startupCoordinator,
                                                 final Provider<StoreFactory2> storeFactory,
                                                 final Provider<RegistrationErrorMapper> registrationErrorMapper,
                                                 final Provider<PinKeyRepository> pinKeyRepository,
                                                 final Provider<AuthenticatorStore> authenticatorStore,
                                                 final Provider<DependencyRegistry> dependencyRegistry,
                                                 final Provider<ErrorRecoveryHandler> errorRecoveryHandler,
                                                 final Provider<ErrorRecovery> errorRecovery,
                                                 final Provider<Placeholder> secretStorage) {

    // These assignments only copy references, so their order has no effect on behaviour.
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
   * Takes parameters in the same order as the constructor. Every parameter is a Provider of a
   * distinct type, so swapping two arguments fails to compile rather than passing unnoticed.
   */
  public static FingerprintAuthenticatorServiceFactory create(final Provider<SessionManager> sessionManager,
                                                              final Provider<OAuthTokenManager> oAuthTokenManager,
                                                              final Provider<EncryptedDataHandler> encryptedDataHandler,
                                                              final Provider<StartupCoordinator> startupCoordinator,
                                                              final Provider<StoreFactory2> storeFactory,
                                                              final Provider<RegistrationErrorMapper> registrationErrorMapper,
                                                              final Provider<PinKeyRepository> pinKeyRepository,
                                                              final Provider<AuthenticatorStore> authenticatorStore,
                                                              final Provider<DependencyRegistry> dependencyRegistry,
                                                              final Provider<ErrorRecoveryHandler> errorRecoveryHandler,
                                                              final Provider<ErrorRecovery> errorRecovery,
                                                              final Provider<Placeholder> secretStorage) {


    // Arguments are passed on unchanged, so the factory keeps the same Provider references the
    // caller supplied.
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
   * Arguments are evaluated left to right, so a provider that throws stops construction before any
   * later provider is asked, and each successful call returns a new FingerprintAuthenticator2.
   */
  @Override
  public final Object get() {

    // Argument order must follow the FingerprintAuthenticator2 constructor: session manager,
    // token manager, encrypted data handler, startup coordinator, store factory, registration
    // error mapper, PIN key repository, authenticator store, dependency registry, error recovery
    // handler, error recovery, secret storage. Adding a dependency means updating the field, the
    // constructor, create and this call together.
    return new FingerprintAuthenticator2(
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
