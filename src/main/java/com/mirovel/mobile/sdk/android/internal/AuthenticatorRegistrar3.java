/*
 * Registers an authenticator for the signed-in user and reports the outcome through a
 * ResultCallback. registerAuthenticator first validates the authenticator and the session
 * synchronously, then runs three asynchronous checks against the registry and the PIN key
 * repository in sequence. When all three pass, it switches to the Android main thread and hands
 * the work to one of two handlers chosen by the authenticator's type. Any failure in the checks is
 * turned into an error by RegistrationErrorMapper and sent to onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ResultCallback;
import app.callback.error.DeviceError;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AuthenticatorRegistrar3 {

  final AuthenticatorRegistrationHandler fingerprintHandler;
  final FingerprintAuthenticator2 pinHandler;
  private final PinKeyRepository authenticatorStore;
  private final SessionStore userClient;
  private final AuthenticatorRegistry tokenStore;
  private final RegistrationErrorMapper errorMapper;

  public AuthenticatorRegistrar3(
      final SessionStore userClient,
      final AuthenticatorRegistry tokenStore,
      final PinKeyRepository authenticatorStore,
      final AuthenticatorRegistrationHandler fingerprintHandler,
      final FingerprintAuthenticator2 pinHandler,
      final RegistrationErrorMapper errorMapper) {

    this.userClient = userClient;
    this.tokenStore = tokenStore;
    this.authenticatorStore = authenticatorStore;
    this.fingerprintHandler = fingerprintHandler;
    this.pinHandler = pinHandler;
    this.errorMapper = errorMapper;
  }

  /**
   * Each early failure calls onError and returns at once, so the asynchronous checks never start
   * and the callback gets a single outcome.
   */
  public final void registerAuthenticator(final MirovelAuthenticator authenticatorInfo, final ResultCallback callback) {
    Authenticator authenticator = Authenticator.fromDevice(authenticatorInfo);

    if (authenticator == null) {
      final ErrorBuilder errorBuilder = new ErrorBuilder(9015)
          .setMessage("The authenticator that you tried to use is invalid. It may not exist, please verify whether you have supplied the correct authenticator.");
      callback.onError(new DeviceError(errorBuilder));
      return;
    }

    // The session store's key is the signed-in profile, and it is null when no user is signed in.
    final UserProfile userProfile = this.userClient.getKey();

    if (userProfile == null) {
      final ErrorBuilder errorBuilder = new ErrorBuilder(9010)
          .setMessage("No user is currently authenticated, possibly due to the fact that the access token has expired. A user must be authenticated in order to register/deregister authenticator.");
      callback.onError(new DeviceError(errorBuilder));
      return;
    }

    // The checks run one after another and each must complete first: RegistrationCheck judges
    // whether the authenticator is among the profile's unregistered devices,
    // AuthenticatorSupportFunction judges whether loadProfiles contains it, and
    // ConfirmationErrorMapper judges the PIN repository's support check. The first error skips the
    // rest and reaches the error lambda.
    this.tokenStore.unregisteredDevices(userProfile).map(ResultExtractor.INSTANCE).contains(authenticator)
        .flatMapCompletable(new RegistrationCheck(authenticator)).andThen(
        this.tokenStore.loadProfiles(userProfile).map(ResultExtractor.INSTANCE).contains(authenticator)
            .flatMapCompletable(AuthenticatorSupportFunction.INSTANCE)).andThen(
        this.authenticatorStore.checkSupport(userProfile).flatMapCompletable(ConfirmationErrorMapper.INSTANCE))
        .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
          AuthenticatorHandler handler = null;
          switch (authenticator.getType()) {
            case 1:
              handler = pinHandler;
              break;
            case 3:
              handler = fingerprintHandler;
              break;
          }

          handler.handle(authenticator, userProfile, callback);
        }, throwable -> {
          callback.onError(RegistrationErrorMapper.mapError(throwable));
        });
  }

  /**
   * Shared shape of the two registration handlers, so the switch can pick either one and call
   * handle with the same three arguments.
   */
  public interface AuthenticatorHandler {

    void handle(final Authenticator authenticator, final UserProfile userProfile, final ResultCallback callback);
  }
}
