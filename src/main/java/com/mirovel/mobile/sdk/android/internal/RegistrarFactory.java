/*
 * Dagger factory that creates a new SessionLoader from five providers on each get() call. The
 * field names do not describe what each provider supplies. The argument order, which matches the
 * SessionLoader constructor, decides which dependency goes where.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrarFactory implements Factory<SessionLoader> {
  private final Provider<PreferredProfileHolder> apiProvider;
  private final Provider<SessionManager> storageProvider;
  private final Provider<OAuthTokenManager> timeProvider;
  private final Provider<ErrorRecovery> errorMapperProvider;
  private final Provider<ErrorRecoveryHandler> managerProvider;

  private RegistrarFactory(Provider<PreferredProfileHolder> provider, Provider<SessionManager> provider2, Provider<OAuthTokenManager> provider3, Provider<ErrorRecovery> provider4, Provider<ErrorRecoveryHandler> provider5) {
    this.apiProvider = provider;
    this.storageProvider = provider2;
    this.timeProvider = provider3;
    this.errorMapperProvider = provider4;
    this.managerProvider = provider5;
  }

  @Override // javax.inject.Provider
  public final SessionLoader get() {
    return new SessionLoader(this.apiProvider.get(), this.storageProvider.get(), this.timeProvider.get(), this.errorMapperProvider.get(), this.managerProvider.get());
  }

  public static RegistrarFactory create(Provider<PreferredProfileHolder> apiProvider, Provider<SessionManager> storageProvider, Provider<OAuthTokenManager> timeProvider, Provider<ErrorRecovery> errorMapperProvider, Provider<ErrorRecoveryHandler> managerProvider) {
    return new RegistrarFactory(apiProvider, storageProvider, timeProvider, errorMapperProvider, managerProvider);
  }
}
