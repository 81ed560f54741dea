/*
 * Dagger factory that builds a new AuthenticatedUserRepository on each get call from seven
 * injected providers, all resolved at call time. The arguments go to the constructor in field
 * order: MobileAuthRepository, ProfileKeyRepository, AuthMethodProvider, ConfigProvider2,
 * SessionManager, JsonMapper and ErrorRecovery.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceProvider5 implements Factory {
  private final Provider<MobileAuthRepository> sessionProvider;
  private final Provider<ProfileKeyRepository> clientProvider;
  private final Provider<AuthMethodProvider> keyStoreProvider;
  private final Provider<ConfigProvider2> repositoryProvider;
  private final Provider<SessionManager> tokenStoreProvider;
  private final Provider<JsonMapper> eventProvider;
  private final Provider<ErrorRecovery> configProvider;

  private ServiceProvider5(Provider<MobileAuthRepository> sessionProvider, Provider<ProfileKeyRepository> clientProvider,
      Provider<AuthMethodProvider> keyStoreProvider, Provider<ConfigProvider2> repositoryProvider, Provider<SessionManager> tokenStoreProvider,
      Provider<JsonMapper> eventProvider, Provider<ErrorRecovery> configProvider) {
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.keyStoreProvider = keyStoreProvider;
    this.repositoryProvider = repositoryProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.eventProvider = eventProvider;
    this.configProvider = configProvider;
  }

  /**
   * The constructor is private, so create is the only way to obtain this factory.
   */
  public static ServiceProvider5 create(Provider<MobileAuthRepository> sessionProvider, Provider<ProfileKeyRepository> clientProvider,
      Provider<AuthMethodProvider> keyStoreProvider, Provider<ConfigProvider2> repositoryProvider, Provider<SessionManager> tokenStoreProvider,
      Provider<JsonMapper> eventProvider, Provider<ErrorRecovery> configProvider) {
    return new ServiceProvider5(sessionProvider, clientProvider, keyStoreProvider, repositoryProvider, tokenStoreProvider, eventProvider, configProvider);
  }

  @Override
  public final Object get() {
    // All seven providers are resolved again on every call, so this factory shares no repository
    // between calls. The order must match the constructor's parameter order.
    return new AuthenticatedUserRepository(sessionProvider.get(), clientProvider.get(), keyStoreProvider.get(), repositoryProvider.get(), tokenStoreProvider.get(),
        eventProvider.get(), configProvider.get());
  }
}
