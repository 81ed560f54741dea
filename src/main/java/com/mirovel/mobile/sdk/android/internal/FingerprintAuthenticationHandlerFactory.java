/*
 * Dagger factory that builds a new FingerprintAuthenticationHandler on every get call. It pulls
 * one instance from each of its seven providers and passes them in the handler constructor's
 * order. Each get yields a separate handler, so the userProfile and callback fields that perform
 * sets are never shared between handlers obtained through separate calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintAuthenticationHandlerFactory implements Factory
{
    @Override
    public final Object get()
    {
        // Each provider is asked at this point, not when the factory is created.
        return new FingerprintAuthenticationHandler(encryptedDataHandler.get(), sessionManager.get(), oauthTokenManager.get(), authenticatorStore.get(), errorRecovery.get(), errorRecoveryHandler.get(), exceptionMapper.get());
    }

    private final Provider<EncryptedDataHandler> encryptedDataHandler;
    private final Provider<SessionManager> sessionManager;
    private final Provider<OAuthTokenManager> oauthTokenManager;
    private final Provider<AuthenticatorStore> authenticatorStore;
    private final Provider<ErrorRecovery> errorRecovery;
    private final Provider<ErrorRecoveryHandler> errorRecoveryHandler;
    private final Provider<ExceptionMapper> exceptionMapper;

    private FingerprintAuthenticationHandlerFactory(Provider<EncryptedDataHandler> encryptedDataHandler, Provider<SessionManager> sessionManager, Provider<OAuthTokenManager> oauthTokenManager, Provider<AuthenticatorStore> authenticatorStore, Provider<ErrorRecovery> errorRecovery, Provider<ErrorRecoveryHandler> errorRecoveryHandler, Provider<ExceptionMapper> exceptionMapper)
    {
        this.encryptedDataHandler = encryptedDataHandler;
        this.sessionManager = sessionManager;
        this.oauthTokenManager = oauthTokenManager;
        this.authenticatorStore = authenticatorStore;
        this.errorRecovery = errorRecovery;
        this.errorRecoveryHandler = errorRecoveryHandler;
        this.exceptionMapper = exceptionMapper;
    }

    /**
     * The constructor is private, so this is the only entry point. It only stores the providers
     * and calls none of them until get.
     */
    public static FingerprintAuthenticationHandlerFactory create(Provider<EncryptedDataHandler> encryptedDataHandler, Provider<SessionManager> sessionManager, Provider<OAuthTokenManager> oauthTokenManager, Provider<AuthenticatorStore> authenticatorStore, Provider<ErrorRecovery> errorRecovery, Provider<ErrorRecoveryHandler> errorRecoveryHandler, Provider<ExceptionMapper> exceptionMapper)
    {
        return new FingerprintAuthenticationHandlerFactory(encryptedDataHandler, sessionManager, oauthTokenManager, authenticatorStore, errorRecovery, errorRecoveryHandler, exceptionMapper);
    }
}
