package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

import f.a.a_2;

/**
 * Provider that builds a new FingerprintAuthenticationHandler on every get call, reading each
 * dependency from its provider at that moment.
 */
public final class FingerprintAuthenticationHandlerFactory implements b_2
{
    @Override
    public final Object get()
    {
        // A new instance per call matters because the handler keeps each request's callback and
        // profile in fields. A shared instance would let overlapping perform calls overwrite each
        // other.
        return new FingerprintAuthenticationHandler(encryptedDataHandler.get(), sessionManager.get(), oauthTokenManager.get(), authenticatorStore.get(), errorRecovery.get(), errorRecoveryHandler.get(), exceptionMapper.get());
    }

    private final a_2<EncryptedDataHandler> encryptedDataHandler;
    private final a_2<SessionManager> sessionManager;
    private final a_2<OAuthTokenManager> oauthTokenManager;
    private final a_2<AuthenticatorStore> authenticatorStore;
    private final a_2<ErrorRecovery> errorRecovery;
    private final a_2<ErrorRecoveryHandler> errorRecoveryHandler;
    private final a_2<ExceptionMapper> exceptionMapper;

    private FingerprintAuthenticationHandlerFactory(a_2<EncryptedDataHandler> encryptedDataHandler, a_2<SessionManager> sessionManager, a_2<OAuthTokenManager> oauthTokenManager, a_2<AuthenticatorStore> authenticatorStore, a_2<ErrorRecovery> errorRecovery, a_2<ErrorRecoveryHandler> errorRecoveryHandler, a_2<ExceptionMapper> exceptionMapper)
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
     * Static factory; the constructor is private, so instances come only from here.
     */
    public static FingerprintAuthenticationHandlerFactory create(a_2<EncryptedDataHandler> encryptedDataHandler, a_2<SessionManager> sessionManager, a_2<OAuthTokenManager> oauthTokenManager, a_2<AuthenticatorStore> authenticatorStore, a_2<ErrorRecovery> errorRecovery, a_2<ErrorRecoveryHandler> errorRecoveryHandler, a_2<ExceptionMapper> exceptionMapper)
    {
        return new FingerprintAuthenticationHandlerFactory(encryptedDataHandler, sessionManager, oauthTokenManager, authenticatorStore, errorRecovery, errorRecoveryHandler, exceptionMapper);
    }
}
