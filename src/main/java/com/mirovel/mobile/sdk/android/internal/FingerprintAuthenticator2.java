/*
 * Runs authenticator registration in three phases. handle stores the profile and callback and
 * opens a PIN prompt. register runs the token chain once a PIN arrives. handleSuccess and
 * deliverError close the prompt and answer the callback. Because userProfile, callback and session
 * are instance fields, a second handle call before the first run ends redirects the first run's
 * results. The PIN attempt counter from StoreFactory2 is reset on success and grows with each
 * wrong PIN.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.ResultCallback;
import app.callback.error.DeviceError;
import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.PinCallback;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;

/**
 * Registers the fingerprint authenticator for a profile. The user confirms with the PIN, whose
 * refresh token buys a fingerprint refresh token; that token is kept under the fingerprint key.
 * callback, session and userProfile are overwritten by every handle call.
 */
public final class FingerprintAuthenticator2 implements AuthenticatorRegistrar3.AuthenticatorHandler {

  private final SessionManager sessionManager;
  private final OAuthTokenManager oAuthTokenManager;
  private final EncryptedDataHandler encryptedDataHandler;
  private final StartupCoordinator startupCoordinator;
  private final StoreFactory2 storeFactory;
  private final RegistrationErrorMapper registrationErrorMapper;
  private final PinKeyRepository pinKeyRepository;
  private final AuthenticatorStore authenticatorStore;
  private final DependencyRegistry dependencyRegistry;
  private final ErrorRecoveryHandler errorRecoveryHandler;
  private final ErrorRecovery errorRecovery;
  private final Placeholder placeholder;

  /**
   * Set by handle and read later by register, mapCredentials and the static helpers.
   */
  UserProfile userProfile;
  ResultCallback callback;
  PinAuthenticationRequestHandler session;

  public FingerprintAuthenticator2(final SessionManager sessionManager,
      final OAuthTokenManager oAuthTokenManager, final EncryptedDataHandler encryptedDataHandler,
      final StartupCoordinator startupCoordinator, final StoreFactory2 storeFactory,
      final RegistrationErrorMapper registrationErrorMapper, final PinKeyRepository pinKeyRepository,
      final AuthenticatorStore authenticatorStore, final DependencyRegistry dependencyRegistry,
      final ErrorRecoveryHandler errorRecoveryHandler, final ErrorRecovery errorRecovery,
      final Placeholder placeholder) {
    this.sessionManager = sessionManager;
    this.oAuthTokenManager = oAuthTokenManager;
    this.encryptedDataHandler = encryptedDataHandler;
    this.startupCoordinator = startupCoordinator;
    this.storeFactory = storeFactory;
    this.registrationErrorMapper = registrationErrorMapper;
    this.pinKeyRepository = pinKeyRepository;
    this.authenticatorStore = authenticatorStore;
    this.dependencyRegistry = dependencyRegistry;
    this.errorRecoveryHandler = errorRecoveryHandler;
    this.errorRecovery = errorRecovery;
    this.placeholder = placeholder;
  }

  /**
   * Order matters: the attempt counter is cleared before the prompt closes, and the callback hears
   * success only after finishAuthentication, always with null as the result.
   */
  static void handleSuccess(final FingerprintAuthenticator2 owner) {
    owner.storeFactory.createPinAttempts(owner.userProfile).resetAttempts();
    owner.session.finishAuthentication();
    owner.callback.onSuccess(null);
  }

  /**
   * A wrong PIN (error type 100000) counts the attempt and asks again, as the login does; at the
   * limit the user is removed. Any other error ends the registration.
   */
  static void deliverError(final FingerprintAuthenticator2 owner, final ResultCallback callback, final Throwable throwable) {
    if (throwable instanceof SdkError2 && ((SdkError2) throwable).getErrorType() == 100000) {
      final AuthorizationAttemptCounter attempts = owner.storeFactory.createPinAttempts(owner.userProfile);
      // The increment comes before the limit check, so the wrong PIN that reaches the limit is the
      // one that removes the user. For example, with a limit of three, the third wrong PIN starts
      // the profile sync instead of asking again.
      attempts.incrementAttempts();
      if (attempts.hasReachedLimit()) {
        // onErrorComplete lets the 9003 error reach the callback even when the sync fails. The
        // prompt closes only after the sync ends, on the main thread.
        owner.startupCoordinator.syncProfileFor(owner.userProfile).onErrorComplete().observeOn(AndroidSchedulers.mainThread())
            .subscribe(() -> {
              owner.session.finishAuthentication();
              callback.onError(new DeviceError(new ErrorBuilder(9003).setMessage("The user account is deregistered from the device. "
                  + "The user supplied the wrong PIN for too many times. All local data associated with the user profile has been removed.")));
            });
        return;
      }
      // Below the limit the prompt stays open with a new AuthenticationAttemptCounter built from
      // the updated counter, and the callback is not called yet.
      owner.session.onNextAuthenticationAttempt(new AuthenticationAttemptCounter(attempts));
      return;
    }
    // Every other failure, including an SdkError2 of any other type, closes the prompt first and
    // then goes to the callback through RegistrationErrorMapper.mapError.
    owner.session.finishAuthentication();
    callback.onError(RegistrationErrorMapper.mapError(throwable));
  }

  /**
   * Wipes the PIN once the registration has ended either way.
   */
  final void clearChars(final char[] chars) {
    // Arrays.fill touches every element, so an empty array passes through; the array stays the
    // caller's object.
    Arrays.fill(chars, '\0');
  }

  /**
   * The unlocked refresh token buys a "finger_print" token for the current profile.
   */
  final Single<TokenResponse> mapCredentials(final HexBytes refreshToken) {
    // The profile is read once, before subscription, so a later handle call does not change which
    // profile id this request uses.
    final UserProfile profile = this.userProfile;
    return this.sessionManager.loadSession()
        .flatMap(credentials -> this.oAuthTokenManager.requestTokenByScopes(credentials,
            refreshToken, "refresh_token", "finger_print", profile.getProfileId()));
  }

  @SuppressLint("CheckResult")
  final void register(final char[] pin) {
    // Captured here for the same reason: the whole chain keeps working on this profile even if the
    // field changes.
    final UserProfile profile = this.userProfile;
    // The PIN unlocks the refresh token; the refresh grant for "finger_print" returns the token
    // that the fingerprint key keeps, and the rotated refresh token is stored under the PIN again.
    final Single<TokenResponse> tokens = this.pinKeyRepository.unlockWithPin(profile, pin)
        .flatMap(new ResponseMapper5(this));
    // The PIN array is still needed by refreshKey, so CharClearTask runs in doFinally after
    // success, error or disposal. ThrowableConsumer receives this.callback as it is when the chain
    // is built.
    tokens
        .compose(this.errorRecoveryHandler.<TokenResponse>singleRecovery(profile))
        .compose(this.errorRecovery.<TokenResponse>errorResumeSingleTransformer())
        .flatMap(response -> this.pinKeyRepository.refreshKey(profile, response.getRefreshToken(), pin)
            .andThen(this.encryptedDataHandler.storeData(profile, response.getSecondaryRefreshToken()))
            .andThen(this.authenticatorStore.addAuthenticator(Authenticator.createFingerprint(), profile))
            .toSingleDefault(response))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(new CharClearTask(this, pin))
        .subscribe(new SuccessConsumer(this), new ThrowableConsumer(this, this.callback));
  }

  @Override
  public final void handle(final Authenticator authenticator, final UserProfile userProfile,
      final ResultCallback callback) {
    // The fields are overwritten before the prompt starts, because the PinCallback and the later
    // steps read the fields rather than these parameters.
    this.userProfile = userProfile;
    this.callback = callback;
    // The value from getAuthenticatorStore is kept as the PinAuthenticationRequestHandler that
    // drives the prompt.
    this.session = this.dependencyRegistry.getAuthenticatorStore();
    // The prompt starts with a counter over the stored PIN attempts, and
    // acceptAuthenticationRequest passes the entered PIN straight to register.
    this.session.startAuthentication(userProfile, new PinCallback() {
      @Override
      public void acceptAuthenticationRequest(final char[] pin) {
        register(pin);
      }

      @Override
      public void denyAuthenticationRequest() {
        // Cancels are reported with code 9006.
        session.finishAuthentication();
        // This reads the outer callback field, so if handle has run again meanwhile, the newer
        // caller receives this cancel.
        FingerprintAuthenticator2.this.callback.onError(new DeviceError(new ErrorBuilder(9006)
            .setMessage("Authenticator registration/deregistration was cancelled by user.")));
      }
    }, new AuthenticationAttemptCounter(this.storeFactory.createPinAttempts(userProfile)));
  }
}
