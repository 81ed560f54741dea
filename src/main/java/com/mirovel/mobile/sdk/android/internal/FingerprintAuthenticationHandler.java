/*
 * Removes a profile's fingerprint authenticator, deletes its encrypted data, and then loads the
 * session and runs RepositoryFunction, which is given this handler, to revoke tokens. The chain
 * reports success or failure once, on the main thread. perform stores the profile and the callback
 * in fields that the static helpers read when RepositoryFunction, FingerprintSuccessAction and
 * ErrorConsumer6 call back, so both fields must be set before the chain runs. Only the session
 * step passes through the errorRecovery and errorRecoveryHandler transformers.
 * ExceptionMapper.convert turns whatever failure arrives into the error that the callback
 * receives.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.CompletionCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.CompletableSource;

/**
 * Deregisters the fingerprint authenticator of a profile. callback and userProfile are overwritten
 * by every perform call, so one instance serves one request at a time.
 */
public final class FingerprintAuthenticationHandler implements AuthenticatorRegistrar.AuthenticatorAction
{

    private final EncryptedDataHandler encryptedDataHandler;
    private final SessionManager sessionManager;
    /**
     * Package-visible because the static createFingerprintToken reaches it through the handler
     * argument.
     */
    final OAuthTokenManager oauthTokenManager;
    private final AuthenticatorStore authenticatorStore;
    private final ErrorRecovery errorRecovery;
    private final ErrorRecoveryHandler errorRecoveryHandler;
    private final ExceptionMapper exceptionMapper;
    /**
     * Set by perform and read later by createFingerprintToken; it is null before the first
     * perform.
     */
    UserProfile userProfile;
    CompletionCallback callback;

    public FingerprintAuthenticationHandler(EncryptedDataHandler encryptedDataHandler, SessionManager sessionManager, OAuthTokenManager oauthTokenManager, AuthenticatorStore authenticatorStore, ErrorRecovery errorRecovery, ErrorRecoveryHandler errorRecoveryHandler, ExceptionMapper exceptionMapper)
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
     * Uses the callback stored by the latest perform; calling this before any perform throws
     * NullPointerException.
     */
    static void notifyError(FingerprintAuthenticationHandler handler, Throwable throwable)
    {
        handler.callback.onError(ExceptionMapper.convert(throwable));
    }

    static void notifySuccess(FingerprintAuthenticationHandler handler)
    {
        handler.callback.onSuccess();
    }

    /**
     * Revokes the finger_print tokens of the current profile id on the Token Server.
     * perform must have set userProfile first.
     */
    static CompletableSource createFingerprintToken(FingerprintAuthenticationHandler handler, OAuthClientCredentials session)
    {
        return handler.oauthTokenManager.revokeTokenForUser(session, "finger_print", handler.userProfile.getProfileId());
    }

    /**
     * andThen starts each step only after the previous one completes. A failure in removing the
     * authenticator or deleting the data skips the later steps and goes straight to
     * ErrorConsumer6.
     */
    @Override
    public final void perform(Authenticator authenticator, UserProfile profile, CompletionCallback completionCallback)
    {
        // Assigned before the chain is built because its callbacks read these fields through the
        // static helpers, not through captured values.
        callback = completionCallback;
        userProfile = profile;
        // the fingerprint authenticator is removed regardless of the one passed in
        authenticatorStore.removeAuthenticator(Authenticator.createFingerprint(), this.userProfile)
                .andThen(encryptedDataHandler.deleteData(this.userProfile))
                .andThen(sessionManager.loadSession().flatMapCompletable(new RepositoryFunction(this)).compose(errorRecovery.completableErrorTransformer()).compose(errorRecoveryHandler.completableRecovery(this.userProfile)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FingerprintSuccessAction(this), new ErrorConsumer6(this));
    }

}
