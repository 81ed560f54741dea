package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Factory that builds a new IdentityProviderFlow from seven dependencies each time get() is
 * called.
 */
public final class MobileAuthProvider implements b_2 {

  private final a_2<SessionStore> sessionStore;
  private final a_2<SessionManager> sessionManager;
  private final a_2<OAuthTokenManager> tokenStore;
  private final a_2<LogoutErrorConverter> clientProvider;
  private final a_2<UserProfileHolder> mobileAuthenticator;
  private final a_2<ErrorRecoveryHandler> deviceInfo;
  private final a_2<ErrorRecovery> errorHandler;

  private MobileAuthProvider(a_2<SessionStore> sessionStore, a_2<SessionManager> sessionManager,
      a_2<OAuthTokenManager> tokenStore, a_2<LogoutErrorConverter> clientProvider,
      a_2<UserProfileHolder> mobileAuthenticator, a_2<ErrorRecoveryHandler> deviceInfo,
      a_2<ErrorRecovery> errorHandler) {
    this.sessionStore = sessionStore;
    this.sessionManager = sessionManager;
    this.tokenStore = tokenStore;
    this.clientProvider = clientProvider;
    this.mobileAuthenticator = mobileAuthenticator;
    this.deviceInfo = deviceInfo;
    this.errorHandler = errorHandler;
  }

  public static MobileAuthProvider create(a_2<SessionStore> sessionStore,
      a_2<SessionManager> sessionManager, a_2<OAuthTokenManager> tokenStore,
      a_2<LogoutErrorConverter> clientProvider, a_2<UserProfileHolder> mobileAuthenticator,
      a_2<ErrorRecoveryHandler> deviceInfo, a_2<ErrorRecovery> errorHandler) {
    return new MobileAuthProvider(sessionStore, sessionManager, tokenStore, clientProvider,
        mobileAuthenticator, deviceInfo, errorHandler);
  }

  @Override
  public final Object get() {
    // Arguments are passed by position, so their order must match the IdentityProviderFlow
    // constructor exactly.
    return new IdentityProviderFlow(this.sessionStore.get(),
        this.sessionManager.get(), this.tokenStore.get(),
        this.clientProvider.get(),
        this.mobileAuthenticator.get(),
        this.deviceInfo.get(),
        this.errorHandler.get());
  }

}
