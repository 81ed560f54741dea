package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.EnrollmentError;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationFingerprintRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthenticationRequest;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.CompletableSource;

/**
 * Fingerprint authenticator. Its package-private fields are read by the helper listener and
 * consumer classes, and the static helpers take the instance explicitly for the same reason.
 */
public final class FingerprintAuthenticator3 implements Authenticator2 {

  static final Authenticator FINGERPRINT_AUTHENTICATOR = Authenticator.createFingerprint();

  final TokenRequestService tokenRequestService;

  final EncryptedDataHandler encryptedDataHandler;

  final OAuthTokenManager oAuthTokenManager;

  final SessionManager sessionManager;

  private final AuthErrorMapper3 authErrorMapper;

  final AuthenticatorStore authenticatorStore;

  private final AuthenticationService authenticationService;

  final AuthMethodProvider authMethodProvider;

  final DependencyRegistry dependencyRegistry;

  private final EmptyHolder emptyHolder;

  public FingerprintAuthenticator3(TokenRequestService tokenRequestService, EncryptedDataHandler encryptedDataHandler,
      OAuthTokenManager oAuthTokenManager, SessionManager sessionManager, AuthErrorMapper3 authErrorMapper,
      AuthenticatorStore authenticatorStore, AuthenticationService authenticationService, AuthMethodProvider authMethodProvider,
      DependencyRegistry dependencyRegistry, EmptyHolder emptyHolder) {
    this.tokenRequestService = tokenRequestService;
    this.encryptedDataHandler = encryptedDataHandler;
    this.oAuthTokenManager = oAuthTokenManager;
    this.sessionManager = sessionManager;
    this.authErrorMapper = authErrorMapper;
    this.authenticatorStore = authenticatorStore;
    this.authenticationService = authenticationService;
    this.authMethodProvider = authMethodProvider;
    this.dependencyRegistry = dependencyRegistry;
    this.emptyHolder = emptyHolder;
  }

  static CompletableSource removeAuthenticatorFromCredentials(FingerprintAuthenticator3 fingerprintAuthenticator, String profileId, StoredCredentials credentials) {
    // "finger_print" must match the type string sent in the token request of
    // handleFingerprintResult.
    return fingerprintAuthenticator.oAuthTokenManager.removeAuthenticator(credentials, "finger_print", profileId);
  }

  static void notifyError(Authenticator2.Callback2 callback, Throwable throwable) {
    callback.onFailure(AuthErrorMapper3.mapError(throwable));
  }

  /**
   * Runs ProfileCleanupMapper over every user profile, then continues with the throwable passed
   * in.
   */
  static CompletableSource removeFingerprintForAllProfiles(FingerprintAuthenticator3 fingerprintAuthenticator, Throwable throwable) {
    return fingerprintAuthenticator.authMethodProvider.observeAllProfiles()
        .flatMapCompletable(new ProfileCleanupMapper(fingerprintAuthenticator))
        .w()
        .c(Completable.error(throwable));
  }

  /**
   * True takes the success path. False becomes an EnrollmentError with code 9022, the same code
   * and message as handleFingerprintRemoved.
   */
  static CompletableSource checkFingerprintAvailable(Boolean available) {
    if (available) {
      return Completable.complete();
    }
    ErrorResultBuilderP error = new ErrorResultBuilderP(9022)
        .setMessage("Authentication with fingerprint has failed and the authenticator has been deregistered");
    return Completable.error(new EnrollmentError(error));
  }

  static void handleTokenError(FingerprintAuthenticator3 fingerprintAuthenticator, TransactionResponse2 transactionResponse, MobileAuthenticationFingerprintRequestHandler progress, Authenticator2.Callback2 callback, Throwable throwable) {
    // Only error type 100000 leads to handleFailure, which removes the fingerprint authenticator
    // and its data. Every other error keeps the registration and just finishes and reports.
    if (throwable instanceof ServiceException) {
      ServiceException exception = (ServiceException) throwable;
      if (exception.getErrorType() == 100000) {
        fingerprintAuthenticator.handleFailure(transactionResponse, exception, progress, callback);
        return;
      }
    }
    progress.finish();
    callback.onFailure(AuthErrorMapper3.mapError(throwable));
  }

  static void handleFingerprintResult(FingerprintAuthenticator3 fingerprintAuthenticator, MobileAuthenticationFingerprintRequestHandler progress, TransactionResponse2 transactionResponse, Authenticator2.Callback2 callback, FingerprintResult result) {
    // Listening stops before the status is examined, for every status.
    progress.stopListening();
    int status = result.getStatus();
    if (status == 0) {
      FingerprintData data = new FingerprintData(result.getData());
      // The accept path sends true with the fingerprint data. The deny path in
      // AuthenticationRequestHandler sends false with no data.
      TokenIntrospectionRequest request = new TokenIntrospectionRequest(transactionResponse.getToken(), true, null, data, "finger_print", null);
      fingerprintAuthenticator.tokenRequestService.requestToken(transactionResponse.getHandle(), transactionResponse.getTransactionId(), request)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new CompletionAction(progress, callback), new TokenErrorConsumer(fingerprintAuthenticator, transactionResponse, progress, callback));
      return;
    }
    // Status 1 retries without finishing progress or calling back.
    if (status == 1) {
      progress.retry();
      return;
    }
    // Any status other than 0, 1 or 2 leaves progress unfinished and the callback uncalled.
    if (status == 2) {
      progress.finish();
      ErrorResultBuilderP error = new ErrorResultBuilderP(9006).setMessage("The mobile authentication request was denied by the user");
      callback.onFailure(new EnrollmentError(error));
    }
  }

  static void handleFingerprintRemoved(FingerprintAuthenticator3 fingerprintAuthenticator, TransactionResponse2 transactionResponse, MobileAuthenticationFingerprintRequestHandler progress, Throwable throwable, Authenticator2.Callback2 callback) {
    String profileId = transactionResponse.getHandle().getProfileId();
    // The error below is reported right after this cleanup chain is set up. Its outcome is not
    // passed to the callback.
    fingerprintAuthenticator.sessionManager.loadSession()
        .r(new CredentialsTokenMapper(fingerprintAuthenticator, profileId))
        .w()
        .A();
    progress.finish();
    ErrorResultBuilderP error = new ErrorResultBuilderP(9022)
        .setMessage("Authentication with fingerprint has failed and the authenticator has been deregistered")
        .setCause(throwable);
    callback.onFailure(new EnrollmentError(error));
  }

  static void startAuthentication(FingerprintAuthenticator3 fingerprintAuthenticator, TransactionResponse2 transactionResponse, Authenticator2.Callback2 callback) {
    MobileAuthenticationFingerprintRequestHandler progress = fingerprintAuthenticator.dependencyRegistry.getClientInfoProvider();
    String type = transactionResponse.getType();
    String message = transactionResponse.getContent().getMessage();
    String transactionId = transactionResponse.getTransactionId();
    String data = transactionResponse.getData();
    progress.start(new MobileAuthenticationRequest(type, message, transactionResponse.getHandle(), transactionId, data),
        new AuthenticationRequestHandler(fingerprintAuthenticator, transactionResponse, callback, progress));
  }

  static CompletableSource removeFingerprint(FingerprintAuthenticator3 fingerprintAuthenticator, UserProfile profile) {
    // Removes the registry entry first, then deletes the encrypted data for the same profile.
    return fingerprintAuthenticator.authenticatorStore.removeAuthenticator(FINGERPRINT_AUTHENTICATOR, profile)
        .c(fingerprintAuthenticator.encryptedDataHandler.deleteData(profile))
        .w();
  }

  static CompletableSource checkRegistered(Boolean registered) {
    if (registered) {
      return Completable.complete();
    }
    ErrorResultBuilderP error = new ErrorResultBuilderP(10007)
        .setMessage("The given authenticator is not registered and therefore cannot be used.");
    return Completable.error(new EnrollmentError(error));
  }

  /**
   * Progress is finished before the callback so the caller never acts on a still-open progress.
   */
  static void notifySuccess(MobileAuthenticationFingerprintRequestHandler progress, Authenticator2.Callback2 callback) {
    progress.finish();
    callback.onSuccess(null);
  }

  /**
   * A scan error counts as a failure of the authenticator itself, so it goes through handleFailure
   * and the fingerprint registration is removed.
   */
  static void handleScanError(FingerprintAuthenticator3 fingerprintAuthenticator, MobileAuthenticationFingerprintRequestHandler progress, TransactionResponse2 transactionResponse, Authenticator2.Callback2 callback, Throwable throwable) {
    progress.stopListening();
    fingerprintAuthenticator.handleFailure(transactionResponse, throwable, progress, callback);
  }

  final void handleFailure(TransactionResponse2 transactionResponse, Throwable throwable, MobileAuthenticationFingerprintRequestHandler progress, Authenticator2.Callback2 callback) {
    UserProfile profile = transactionResponse.getHandle();
    // Removal of the authenticator and its data runs before ErrorNotificationAction is reached, so
    // the error is reported after cleanup.
    authenticatorStore.removeAuthenticator(FINGERPRINT_AUTHENTICATOR, profile)
        .c(this.encryptedDataHandler.deleteData(profile))
        .w()
        .v(AndroidSchedulers.mainThread())
        .B(new ErrorNotificationAction(this, transactionResponse, progress, throwable, callback));
  }

  @Override
  public final void authenticate(TransactionResponse2 response, Authenticator2.Callback2 callback) {
    // Availability is checked first; only then is registration for the transaction's profile
    // looked up. CallbackRunnable or ErrorCallbackConsumer receives the result.
    authenticationService.checkStatus()
        .r(BooleanMapper3.INSTANCE)
        .y(new ErrorMapper3(this))
        .c(authenticatorStore.hasAuthenticator(FINGERPRINT_AUTHENTICATOR, response.getHandle()).r(BooleanResultMapper.INSTANCE))
        .v(AndroidSchedulers.mainThread())
        .C(new CallbackRunnable(this, response, callback), new ErrorCallbackConsumer(this, callback));
  }

  @Override
  public final boolean isBusy() {
    // Reports true unconditionally.
    return true;
  }

}
