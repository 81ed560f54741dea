/*
 * Dagger factory that builds an IdentityProviderFlow from seven injected providers: SessionStore,
 * SessionManager, OAuthTokenManager, LogoutErrorConverter, UserProfileHolder, ErrorRecoveryHandler
 * and ErrorRecovery. create only stores the providers, and nothing is resolved until get runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileAuthProvider implements Factory {

  private final Provider<SessionStore> sessionStore;
  private final Provider<SessionManager> sessionManager;
  private final Provider<OAuthTokenManager> tokenStore;
  private final Provider<LogoutErrorConverter> clientProvider;
  private final Provider<UserProfileHolder> mobileAuthenticator;
  private final Provider<ErrorRecoveryHandler> deviceInfo;
  private final Provider<ErrorRecovery> errorHandler;

  /**
   * Private, so instances come only from create.
   */
  private MobileAuthProvider(Provider<SessionStore> sessionStore, Provider<SessionManager> sessionManager,
      Provider<OAuthTokenManager> tokenStore, Provider<LogoutErrorConverter> clientProvider,
      Provider<UserProfileHolder> mobileAuthenticator, Provider<ErrorRecoveryHandler> deviceInfo,
      Provider<ErrorRecovery> errorHandler) {
    this.sessionStore = sessionStore;
    this.sessionManager = sessionManager;
    this.tokenStore = tokenStore;
    this.clientProvider = clientProvider;
    this.mobileAuthenticator = mobileAuthenticator;
    this.deviceInfo = deviceInfo;
    this.errorHandler = errorHandler;
  }

  public static MobileAuthProvider create(Provider<SessionStore> sessionStore,
      Provider<SessionManager> sessionManager, Provider<OAuthTokenManager> tokenStore,
      Provider<LogoutErrorConverter> clientProvider, Provider<UserProfileHolder> mobileAuthenticator,
      Provider<ErrorRecoveryHandler> deviceInfo, Provider<ErrorRecovery> errorHandler) {
    return new MobileAuthProvider(sessionStore, sessionManager, tokenStore, clientProvider,
        mobileAuthenticator, deviceInfo, errorHandler);
  }

  @Override
  public final Object get() {
    // Each get resolves every provider once and passes the values positionally; this order must
    // match IdentityProviderFlow's constructor, and moving an argument would hand a value to the
    // wrong parameter wherever the types allow it.
    return new IdentityProviderFlow(this.sessionStore.get(),
        this.sessionManager.get(), this.tokenStore.get(),
        this.clientProvider.get(),
        this.mobileAuthenticator.get(),
        this.deviceInfo.get(),
        this.errorHandler.get());
  }

}
