/*
 * Runs fingerprint sign-in for one profile. handleAuthentication stores the profile, authenticator
 * context and callback, shows the dialog, and loads the stored fingerprint data once the user
 * accepts. handleFingerprintResult then exchanges that data, as a refresh token, for new tokens
 * using client credentials from sessionStore. The helper consumers and mappers call back into the
 * package-private fields and methods here. request, authContext, callback and subscription hold
 * one attempt's state and are overwritten by each handleAuthentication call, so overlapping
 * attempts on one instance share them.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.FingerprintAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.FingerprintCallback;
import app.callback.error.SessionError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public final class FingerprintAuthenticator implements AuthenticationHandler2 {

  private final ErrorMapper4 errorMapper;
  private DependencyRegistry dialogProvider;

  /**
   * Holds the loadData subscription so that deny or fallback can dispose it; it stays null until
   * the user first accepts.
   */
  Disposable subscription;

  Authenticator authContext;

  UserProfile request;

  AuthenticationHandler2.AuthenticationCallback callback;

  final EncryptedDataHandler userRepository;

  final OAuthTokenManager authApi;

  final SessionManager sessionStore;

  final AuthMethodProvider deviceRepository;

  final AuthenticatorStore fingerprintRepository;

  final ErrorRecoveryHandler tokenMapper;

  final ErrorRecovery scheduler;

  public FingerprintAuthenticator(EncryptedDataHandler userRepository, OAuthTokenManager authApi, SessionManager sessionStore,
                                  AuthMethodProvider deviceRepository, AuthenticatorStore fingerprintRepository, ErrorRecoveryHandler tokenMapper,
                                  ErrorRecovery scheduler, ErrorMapper4 errorMapper, DependencyRegistry dialogProvider) {
    this.userRepository = userRepository;
    this.authApi = authApi;
    this.sessionStore = sessionStore;
    this.deviceRepository = deviceRepository;
    this.fingerprintRepository = fingerprintRepository;
    this.tokenMapper = tokenMapper;
    this.scheduler = scheduler;
    this.errorMapper = errorMapper;
    this.dialogProvider = dialogProvider;
  }

  /**
   * Starts a revoke for the current profile without waiting for it and ignoring its errors, then
   * dismisses and cancels straight away.
   */
  void revokeAndFallback(FingerprintAuthenticationRequestHandler dialog) {
    String profileId = request.getProfileId();
    sessionStore.loadSession()
        .flatMapCompletable(new ProfileResultMapper(this, profileId))
        .onErrorComplete()
        .subscribe();
    dialog.dismiss();
    callback.onCancel();
  }

  void dismissAndFallback(FingerprintAuthenticationRequestHandler dialog) {
    dialog.dismiss();
    callback.onCancel();
  }

  /**
   * Errors from removal or deletion complete silently, so callers cannot tell whether the local
   * data was actually removed.
   */
  CompletableSource deregisterLocally(UserProfile profile) {
    return fingerprintRepository.removeAuthenticator(authContext, profile)
        .andThen(userRepository.deleteData(profile))
        .onErrorComplete();
  }

  void handleFingerprintResult(FingerprintAuthenticationRequestHandler dialog, ResultHolder result) {
    dialog.showProgress();
    int status = result.getCode();
    // Code 0 is success. The result bytes become a refresh token, exchanged via sessionStore's
    // credentials and RefreshTokenMapper2, then passed through tokenMapper's and scheduler's
    // recovery before reaching the success or error handler on the main thread.
    if (status == 0) {
      HexBytes refreshToken = new HexBytes(result.getBytes());
      sessionStore.loadSession()
          .flatMap(new RefreshTokenMapper2(this, refreshToken))
          .compose(tokenMapper.<TokenResponse>singleRecovery(request))
          .compose(scheduler.<TokenResponse>errorResumeSingleTransformer())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new AuthSuccessConsumer(this, dialog), new FingerprintErrorConsumer(this, dialog));
      return;
    }
    // Status 1 lets the user try again, any other status falls back
    if (status == 1) {
      dialog.showRetry();
      return;
    }
    dialog.dismiss();
    callback.onCancel();
  }

  CompletableSource revokeAuthenticator(String profileId, OAuthClientCredentials credentials) {
    // Revocation is scoped to the "finger_print" authenticator type and the given profile id.
    return authApi.revokeTokenForUser(credentials, "finger_print", profileId);
  }

  void finishAuthentication(FingerprintAuthenticationRequestHandler dialog) {
    dialog.dismiss();
    // The attempt finishes by handing the stored profile back with null as the second argument.
    callback.onAuthenticationRequest(request, null);
  }

  void handleTokenError(FingerprintAuthenticationRequestHandler dialog, Throwable throwable) {
    // Error type 100000 removes the fingerprint authenticator of the profiles locally
    if (throwable instanceof SdkException && ((SdkException) throwable).getErrorType() == 100000) {
      deviceRepository.observeAllProfiles()
          .flatMapCompletable(new ProfileDataMapper(this))
          .onErrorComplete()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ProfileCleanupAction(this, dialog));
      return;
    }
    // Any other error is mapped by ErrorMapper4.mapError and reported through onChallenge after
    // the dialog closes.
    dialog.dismiss();
    callback.onChallenge(ErrorMapper4.mapError(throwable));
  }

  @Override
  public final boolean isAuthenticationNeeded() {
    return true;
  }

  @Override
  public final void handleAuthentication(UserProfile request, final Authenticator authContext, final AuthenticationHandler2.AuthenticationCallback callback) {
    this.request = request;
    this.authContext = authContext;
    this.callback = callback;

    // This single dialog instance serves the whole attempt and is captured by the callback below.
    final FingerprintAuthenticationRequestHandler dialog = dialogProvider.getListenerStore();

    dialog.show(this.request, new FingerprintCallback() {
      @Override
      public final void acceptAuthenticationRequest() {
        subscription = userRepository.loadData(FingerprintAuthenticator.this.request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultConsumer4(FingerprintAuthenticator.this, dialog),
                new AuthStartConsumer(FingerprintAuthenticator.this, dialog)
            );
      }

      @Override
      public final void denyAuthenticationRequest() {
        dialog.dismiss();

        // The check covers both a user who never accepted and a load that already finished.
        if (subscription != null && !subscription.isDisposed()) {
          subscription.dispose();
        }

        // User cancellation is reported as an error with code 9006 rather than through onCancel.
        ErrorDetailsBuilder errorInfo = new ErrorDetailsBuilder(9006)
            .setMessage("Authentication was canceled by user.");
        SessionError fingerPrintError = new SessionError(errorInfo);

        FingerprintAuthenticator.this.callback.onChallenge(fingerPrintError);
      }

      @Override
      public final void fallbackToPin() {
        dialog.dismiss();

        if (subscription != null && !subscription.isDisposed()) {
          subscription.dispose();
        }

        // Fallback to PIN, unlike denial, is reported through onCancel.
        FingerprintAuthenticator.this.callback.onCancel();
      }
    });
  }
}
