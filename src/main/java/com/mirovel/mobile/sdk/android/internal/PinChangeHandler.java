/*
 * Runs a PIN change for the authenticated user. changePin checks support for the current profile,
 * then a PIN authentication session verifies the current PIN through CurrentPinCallback.
 * requestNewPin opens PIN creation with PinEntryCallback, and validateNewPin has
 * authenticationHandler check the new PIN via PinChangeCompletionCallback. changePinKey then
 * unlocks with the current PIN and hands the result and new PIN to ResponseMapper. The static
 * helpers take the handler first so these callback classes can advance the flow, and
 * handleWrongPin counts failed attempts per profile.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.SimpleCompletionCallback;
import app.callback.error.PinError;
import com.mirovel.mobile.sdk.android.handlers.request.CreatePinRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.SingleSource;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

public final class PinChangeHandler {
    /**
     * Fields left non-private are read directly by the flow's callback classes; for example,
     * CurrentPinCallback reads userClient and errorMapper.
     */
    final PinPolicyHolder authenticationHandler;
    private final SessionStore userStore;
    final PinKeyRepository userClient;
    final StoreFactory2 profileRepository;
    final SessionManager tokenStore;
    final OAuthTokenManager tokenRefresher;
    final StartupCoordinator authenticationStore;
    final ErrorMapper5 errorMapper;
    final DependencyRegistry pinSessionManager;
    final ErrorRecovery schedulers;
    final ErrorRecoveryHandler pinCheckHandler;
    final Placeholder eventLogger;

    public PinChangeHandler(PinPolicyHolder authenticationHandler, SessionStore userStore, PinKeyRepository userClient, StoreFactory2 profileRepository, SessionManager tokenStore, OAuthTokenManager tokenRefresher, StartupCoordinator authenticationStore, ErrorMapper5 errorMapper, DependencyRegistry pinSessionManager, ErrorRecovery schedulers, ErrorRecoveryHandler pinCheckHandler, Placeholder eventLogger) {
        this.authenticationHandler = authenticationHandler;
        this.userStore = userStore;
        this.userClient = userClient;
        this.profileRepository = profileRepository;
        this.tokenStore = tokenStore;
        this.tokenRefresher = tokenRefresher;
        this.authenticationStore = authenticationStore;
        this.errorMapper = errorMapper;
        this.pinSessionManager = pinSessionManager;
        this.schedulers = schedulers;
        this.pinCheckHandler = pinCheckHandler;
        this.eventLogger = eventLogger;
    }

    /**
     * Takes the Boolean outcome of the support check. True starts PIN authentication with an
     * attempt counter built for the profile. False reports error 9003 with the profile-removed
     * message. A null Boolean throws on unboxing.
     */
    static void handleSupportResult(PinChangeHandler handler, UserProfile profile, SimpleCompletionCallback callback, Boolean supported) {
        if (supported) {
            PinAuthenticationRequestHandler session = handler.pinSessionManager.getAuthenticatorStore();
            session.startAuthentication(profile, new CurrentPinCallback(handler, profile, session, callback), new AuthenticationAttemptCounter(handler.profileRepository.createPinAttempts(profile)));
            return;
        }
        ErrorBuilderForEvent error = new ErrorBuilderForEvent(9003).setMessage(ErrorMessages.CHANGE_PIN_PROFILE_REMOVED_MESSAGE);
        callback.onError(new PinError(error));
    }

    static void validateNewPin(PinChangeHandler handler, UserProfile profile, char[] currentPin, char[] newPin, SimpleCompletionCallback callback, CreatePinRequestHandler pinRequestHandler) {
        handler.authenticationHandler.validatePin(newPin, new PinChangeCompletionCallback(handler, profile, currentPin, newPin, callback, pinRequestHandler));
    }

    /**
     * Requests tokens with the grant string refresh_token, the given key and the profile's ID.
     * RefreshTokenFunction calls this once session credentials are loaded.
     */
    static SingleSource requestRefreshToken(PinChangeHandler handler, HexBytes key, UserProfile profile, OAuthClientCredentials credentials) {
        return handler.tokenRefresher.requestTokenByScopes(credentials, key, "refresh_token", null, profile.getProfileId());
    }

    static CompletableSource storeKeyWithPin(PinChangeHandler handler, UserProfile profile, char[] pin, HexBytes key) {
        return handler.userClient.refreshKey(profile, key, pin);
    }

    /**
     * Loads session credentials and requests a refresh token with them via RefreshTokenFunction.
     * It then applies schedulers.errorResumeSingleTransformer and
     * pinCheckHandler.singleRecovery(profile) in that order, so the second sees the output of the
     * first.
     */
    static Single refreshAccessToken(PinChangeHandler handler, UserProfile profile, HexBytes key) {
        return handler.tokenStore.loadSession().flatMap(new RefreshTokenFunction(handler, key, profile)).compose(handler.schedulers.errorResumeSingleTransformer()).compose(handler.pinCheckHandler.singleRecovery(profile));
    }

    static void handleWrongPin(PinChangeHandler handler, UserProfile profile, SimpleCompletionCallback callback, PinAuthenticationRequestHandler session) {
        // A counter is fetched on every call, so this handler keeps no count of its own.
        // attemptCounterFor reads the same source.
        AuthorizationAttemptCounter counter = handler.profileRepository.createPinAttempts(profile);
        counter.incrementAttempts();
        // Once no attempts are left the profile is removed instead of asking again.
        if (counter.hasReachedLimit()) {
            // The sync result arrives on the main thread, and DeregisterErrorTask receives the
            // session and callback.
            handler.authenticationStore.syncProfileFor(profile).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DeregisterErrorTask(session, callback));
            return;
        }
        // Below the limit, the session is asked for another attempt with a fresh wrapper around
        // the incremented counter.
        session.onNextAuthenticationAttempt(new AuthenticationAttemptCounter(counter));
    }

    static void changePinKey(PinChangeHandler handler, UserProfile profile, char[] currentPin, char[] newPin, SimpleCompletionCallback callback, CreatePinRequestHandler pinRequestHandler) {
        // doOnEvent runs on both completion and error, before SuccessRunnable or ErrorHandler. It
        // runs on the main thread because it follows observeOn, and it is the only step given both
        // PIN arrays.
        handler.userClient.unlockWithPin(profile, currentPin)
                .flatMapCompletable(new ResponseMapper(handler, profile, newPin))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnEvent(new WipeAndCompleteConsumer(handler, currentPin, newPin, pinRequestHandler))
                .subscribe(new SuccessRunnable(callback), new ErrorHandler(handler, callback));
    }

    static void requestNewPin(PinChangeHandler handler, UserProfile profile, char[] currentPin, SimpleCompletionCallback callback) {
        // The new PIN is requested with the policy's minimum length. The current PIN array travels
        // on through PinEntryCallback to validateNewPin and changePinKey.
        CreatePinRequestHandler pinRequestHandler = handler.pinSessionManager.getEventHandler();
        pinRequestHandler.startPinCreation(profile, new PinEntryCallback(handler, profile, currentPin, callback, pinRequestHandler), handler.authenticationHandler.getMinimumPinLength());
    }

    static AuthorizationAttemptCounter attemptCounterFor(PinChangeHandler handler, UserProfile profile) {
        return handler.profileRepository.createPinAttempts(profile);
    }

    @SuppressLint({"CheckResult"})
    public final void changePin(SimpleCompletionCallback callback) {
        final UserProfile userProfile = userStore.getKey();
        // Without an authenticated profile, the callback fails synchronously with error 9010 and
        // nothing else starts.
        if (userProfile == null) {
            ErrorBuilderForEvent errorBuilderForEvent = new ErrorBuilderForEvent(9010).setMessage("No user is currently authenticated, possibly due to the fact that the access token has expired. A user must be authenticated in order to change PIN.");

            callback.onError(new PinError(errorBuilderForEvent));
        } else {
            userClient.checkSupport(userProfile)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BooleanResultConsumer(this, userProfile, callback),
                            new ErrorConsumer17(this, callback));
        }
    }

}
