/*
 * Runs PIN authentication for a user profile. handleAuthentication opens a prompt through a
 * PinAuthenticationRequestHandler, and unlockWithPin turns the entered PIN into a key. That key is
 * exchanged for tokens with a refresh_token grant, and the returned refresh token and the PIN go
 * to refreshKey. Each RxJava chain switches to the Android main thread before reaching its
 * consumers. The error paths here end the prompt with finishAuthentication and report a
 * SessionError through onChallenge, except when a further attempt is offered or the user is
 * removed. The static helpers take the handler as an argument and read its package-private fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.error.SessionError;
import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.PinCallback;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import com.mirovel.mobile.sdk.android.internal.AuthenticationHandler2.AuthenticationCallback;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;

public final class DefaultAuthenticationHandler implements AuthenticationHandler2 {
  final OAuthTokenManager repository;
  final PinKeyRepository tokenService;
  final SessionManager dataSource;
  /**
   * Creates the per-profile PIN attempt counter that resetPinAttempts, handleAuthentication and
   * onTokenRefreshFailed all use.
   */
  final StoreFactory2 authenticator;
  final StartupCoordinator userService;
  final ErrorMapper4 errorMapper;
  /**
   * Used only to obtain the PinAuthenticationRequestHandler that drives the prompt.
   */
  private final DependencyRegistry executor;
  final ErrorRecoveryHandler keyStore;
  final ErrorRecovery networkChecker;
  final Placeholder logger;

  public DefaultAuthenticationHandler(OAuthTokenManager repository, PinKeyRepository tokenService, SessionManager dataSource,
                        StoreFactory2 authenticator, StartupCoordinator userService, ErrorMapper4 errorMapper,
                        ErrorRecoveryHandler keyStore, ErrorRecovery networkChecker, DependencyRegistry executor, Placeholder logger) {
    this.repository = repository;
    this.tokenService = tokenService;
    this.dataSource = dataSource;
    this.authenticator = authenticator;
    this.userService = userService;
    this.errorMapper = errorMapper;
    this.executor = executor;
    this.keyStore = keyStore;
    this.networkChecker = networkChecker;
    this.logger = logger;
  }

  static void resetPinAttempts(DefaultAuthenticationHandler handler, UserProfile userProfile) {
    // Clears the failed-attempt count for the given profile.
    handler.authenticator.createPinAttempts(userProfile).resetAttempts();
  }

  /**
   * Attached in order: refreshKey, LogoutAction, CharArrayWiper with session
   * and pin, then ListenerNotifier or ErrorCallback.
   */
  static void onTokensRefreshed(DefaultAuthenticationHandler handler, UserProfile userProfile, char[] pin,
                                AuthenticationCallback callback, PinAuthenticationRequestHandler session, TokenResponse tokenResult) {
    HexBytes key = tokenResult.getRefreshToken();
    // doOnComplete comes before observeOn, so LogoutAction runs on whatever thread refreshKey
    // completes on. doOnEvent comes after it, so CharArrayWiper runs on the main thread on either
    // completion or error, ahead of the subscriber.
    handler.tokenService.refreshKey(userProfile, key, pin)
        .doOnComplete(new LogoutAction(handler, userProfile))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnEvent(new CharArrayWiper(handler, session, pin))
        .subscribe(new ListenerNotifier(callback, userProfile), new ErrorCallback(handler, callback));
  }

  static SingleSource requestRefreshToken(DefaultAuthenticationHandler handler, HexBytes key, String grantType,
                                UserProfile userProfile, OAuthClientCredentials credentials) {
    // Passes null as the fourth argument and the profile's id as the last, with grantType taken
    // from the caller.
    return handler.repository.requestTokenByScopes(credentials, key, grantType, null, userProfile.getProfileId());
  }

  /**
   * Uses the "refresh_token" grant. Error handlers from keyStore and networkChecker are attached
   * before results reach PinErrorConsumer or ErrorConsumer16.
   */
  static void refreshTokens(DefaultAuthenticationHandler handler, UserProfile userProfile, HexBytes key, char[] pin,
                            AuthenticationCallback callback, PinAuthenticationRequestHandler session) {
    // Both recovery transformers are composed before observeOn, so they act on the background
    // result, and only the final success or error arrives on the main thread.
    handler.dataSource.loadSession()
        .flatMap(new ResultMapper4(handler, key, "refresh_token", userProfile))
        .compose(handler.keyStore.singleRecovery(userProfile))
        .compose(handler.networkChecker.errorResumeSingleTransformer())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PinErrorConsumer(handler, userProfile, pin, callback, session),
            new ErrorConsumer16(handler, pin, userProfile, callback, session));
  }

  static void onTokenRefreshFailed(DefaultAuthenticationHandler handler, char[] pin, UserProfile userProfile,
                                   AuthenticationCallback callback, PinAuthenticationRequestHandler session, Throwable error) {
    // The PIN is overwritten with '\0' before any branch, so the caller's array is cleared
    // whatever the outcome.
    if (pin != null) {
      Arrays.fill(pin, '\0');
    }
    // counts the failed attempt; once the limit is reached the user is removed, otherwise a new attempt is requested
    if (error instanceof SdkError2 && ((SdkError2) error).getErrorType() == 100000) {
      AuthorizationAttemptCounter attempts = handler.authenticator.createPinAttempts(userProfile);
      attempts.incrementAttempts();
      if (attempts.hasReachedLimit()) {
        // At the limit no new attempt is offered: the user is removed, and DeregisterAction2
        // receives session and callback.
        handler.userService.syncProfileFor(userProfile).onErrorComplete().observeOn(AndroidSchedulers.mainThread()).subscribe(new DeregisterAction2(session, userProfile, callback));
        return;
      }
      // The prompt stays open and receives a counter built from the incremented attempts.
      session.onNextAuthenticationAttempt(new AuthenticationAttemptCounter(attempts));
      return;
    }
    // Any other error ends the prompt, and ErrorMapper4 maps it into the SessionError given to
    // onChallenge.
    session.finishAuthentication();
    callback.onChallenge(ErrorMapper4.mapError(error));
  }

  @Override
  public boolean isAuthenticationNeeded() {
    return false;
  }

  @Override
  public void handleAuthentication(final UserProfile userProfile, final Authenticator authenticator, final AuthenticationCallback callback) {
      // The prompt handler is fetched on each call and captured by the PinCallback below as
      // completion.
      final PinAuthenticationRequestHandler completion = executor.getAuthenticatorStore();
      // Built from this profile's current attempt counter, so the prompt starts with the profile's
      // attempt state.
      final AuthenticationAttemptCounter attemptsState = new AuthenticationAttemptCounter(this.authenticator.createPinAttempts(userProfile));
      completion.startAuthentication(userProfile, new PinCallback() {
        @SuppressLint("CheckResult")
        @Override
        public void acceptAuthenticationRequest(final char[] password) {
            // On success the PIN array is handed on to refreshTokens without being cleared,
            // because onTokensRefreshed still passes it to refreshKey.
            tokenService
                    .unlockWithPin(userProfile, password)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(key -> refreshTokens(DefaultAuthenticationHandler.this, userProfile, (HexBytes) key,
                                    password, callback, completion),
                            error -> {
                              // On unlock failure the PIN is wiped before the prompt is closed and
                              // the mapped error is reported.
                              if (password != null) {
                                Arrays.fill(password, '\0');
                              }
                              completion.finishAuthentication();
                              callback.onChallenge(ErrorMapper4.mapError((Throwable) error));
                            });
        }

        @Override
        public void denyAuthenticationRequest() {
          completion.finishAuthentication();
          // Cancelling maps to code 9006 with a fixed message and is reported through onChallenge,
          // like the other failures.
          ErrorDetailsBuilder error = new ErrorDetailsBuilder(9006).setMessage("Authentication was canceled by user.");
          SessionError sessionError = new SessionError(error);
          callback.onChallenge(sessionError);
        }
      }, attemptsState);
    }
  }
