/*
 * Runs authentication for a profile with a chosen authenticator and reports the outcome to a
 * DualResultCallback on the main thread. Both authenticate and checkFirstProfile begin with
 * ensureAvailable, which looks the profile up in the profile store and passes the answer through
 * VerifyMapper and ProfileAvailabilityMapper. authenticate then validates the authenticator and
 * checks its registration before handing off to ActionRunnable2 or ErrorConsumer12.
 * startAuthentication delegates to the handler that providerSelector picks for the authenticator.
 * A cancel from a handler that still needs authentication falls back to the user provider with a
 * PIN authenticator.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import app.callback.DualResultCallback;
import app.callback.error.SessionError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Completable;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

public final class AuthenticatorCoordinator {

  final PinKeyRepository pinKeyRepository;

  private final AuthMethodProvider authMethodProvider;
  private final AuthenticatorRegistry authenticatorRegistry;
  private final AuthenticatorProviderSelector providerSelector;
  private final ErrorMapper4 errorMapper;

  public AuthenticatorCoordinator(final PinKeyRepository pinKeyRepository, final AuthMethodProvider authMethodProvider,
                                  final AuthenticatorRegistry authenticatorRegistry, final AuthenticatorProviderSelector providerSelector,
                                  final ErrorMapper4 errorMapper) {
    this.pinKeyRepository = pinKeyRepository;
    this.authMethodProvider = authMethodProvider;
    this.authenticatorRegistry = authenticatorRegistry;
    this.providerSelector = providerSelector;
    this.errorMapper = errorMapper;
  }

  private Completable ensureAvailable(@NonNull final UserProfile profile) {
    // A failing store lookup becomes false instead of an error, so the chain goes on as if the
    // profile were not stored and leaves that outcome to VerifyMapper.
    return this.authMethodProvider.observeContainsProfile(profile.getProfileId()).onErrorReturnItem(Boolean.FALSE).flatMap(new VerifyMapper(this, profile)).flatMapCompletable(ProfileAvailabilityMapper.INSTANCE);
  }

  static SingleSource access$2100(final AuthenticatorCoordinator coordinator, final UserProfile profile, final Boolean supported) {
    // A true flag defers to pinKeyRepository.checkSupport for this profile. A false flag
    // short-circuits to a false Single without touching the repository.
    if (supported) {
      return coordinator.pinKeyRepository.checkSupport(profile);
    }
    return Single.just(Boolean.FALSE);
  }

  final void startAuthentication(final UserProfile profile, final Authenticator authenticator, final DualResultCallback dualResultCallback) {

    // The handler is selected per authenticator and captured, so onCancel can ask that same
    // instance whether authentication is still required.
    final AuthenticationHandler2 authenticationHandler2 = this.providerSelector.selectProviderForAuthenticator(authenticator);
    final AuthenticatorCoordinator coordinator = this;
    authenticationHandler2.handleAuthentication(profile, authenticator, new AuthenticationHandler2.AuthenticationCallback() {
      @Override
      public final void onCancel() {
        // A cancel is dropped unless the handler still requires authentication. In that case
        // access$2300 retries with PIN, reusing the caller's callback.
        if (authenticationHandler2.isAuthenticationNeeded()) {
          AuthenticatorCoordinator.access$2300(coordinator, profile, dualResultCallback);
        }
      }

      @Override
      public void onChallenge(final SessionError sessionError) {
        dualResultCallback.onError(sessionError);
      }

      @Override
      public void onAuthenticationRequest(final UserProfile userProfile, final CustomInfo deviceInfo) {
        dualResultCallback.onSuccess(
            userProfile,
            deviceInfo);
      }
    });
  }

  /**
   * Delegates to startAuthentication, only reordering the arguments.
   */
  static void access$2200(final AuthenticatorCoordinator coordinator, final UserProfile profile, final DualResultCallback dualResultCallback,
                          final Authenticator authenticator) {
    coordinator.startAuthentication(profile, authenticator, dualResultCallback);
  }

  static void access$2300(final AuthenticatorCoordinator coordinator, final UserProfile profile, final DualResultCallback dualResultCallback) {

    /* Forwards the result to the callback that started the authentication */
    final AuthenticationHandler2.AuthenticationCallback authenticationCallback = new AuthenticationHandler2.AuthenticationCallback() {
      @Override
      public void onChallenge(final SessionError sessionError) {
        dualResultCallback.onError(sessionError);
      }

      @Override
      public void onAuthenticationRequest(final UserProfile userProfile, final CustomInfo deviceInfo) {
        dualResultCallback.onSuccess(
            userProfile,
            deviceInfo);
      }

      // Cancelling the PIN fallback does nothing, so no further retry happens and the caller's
      // callback receives neither a result nor an error.
      @Override
      public void onCancel() {
      }
    };

    // The fallback always uses a fresh PIN authenticator from Authenticator.createPin(), whatever
    // authenticator the caller first passed.
    coordinator.providerSelector.getUserProvider().handleAuthentication(profile, Authenticator.createPin(), authenticationCallback);
  }

  @SuppressLint("CheckResult")
  public final void authenticate(final UserProfile profile, final Authenticator authenticator, final DualResultCallback dualResultCallback) {
    // Steps run strictly in order: the profile check, AuthenticatorValidator inside
    // Completable.create, then the registration check. A failing registration check becomes false
    // before DeregisterResultMapper turns the answer into completion or error. ActionRunnable2
    // runs on the main thread only after all three complete, and any error goes to
    // ErrorConsumer12. The returned Disposable is not kept, so the flow cannot be cancelled from
    // here.
    this.ensureAvailable(profile).andThen(Completable.create(new AuthenticatorValidator(authenticator))).andThen(this.authenticatorRegistry.checkRegistration(authenticator, profile).onErrorReturnItem(Boolean.FALSE).flatMapCompletable(DeregisterResultMapper.INSTANCE)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionRunnable2(this, profile, authenticator, dualResultCallback),
        new ErrorConsumer12(this, dualResultCallback));
  }

  @SuppressLint("CheckResult")
  public final void checkFirstProfile(final UserProfile profile, final DualResultCallback dualResultCallback) {
    // firstProfile starts only after ensureAvailable completes. Its value goes to TokenConsumer2,
    // and an error from either step goes to ErrorCallbackConsumer2, both on the main thread.
    this.ensureAvailable(profile).andThen(this.authenticatorRegistry.firstProfile(profile)).observeOn(AndroidSchedulers.mainThread()).subscribe(new TokenConsumer2(this, profile, dualResultCallback),
        new ErrorCallbackConsumer2(this, dualResultCallback));
  }
}
