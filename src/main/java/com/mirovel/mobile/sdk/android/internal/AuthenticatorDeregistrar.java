/*
 * Deregisters a custom authenticator in two stages. perform stores the authenticator, profile and
 * callback in fields, finds the matching registry entry and asks it for a decision through a
 * CustomAuthenticatorDeregistrationCallback. If the request is accepted, access$2400 calls the
 * deregistration service, applies the error transformer, removes the authenticator from the store
 * and reports on the main thread. A denial or an error reports a ProfileError instead. The static
 * access$ helpers read the same fields, so perform must run first, and a second perform on the
 * same object replaces the state of one still in flight.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.CompletionCallback;
import app.callback.error.ProfileError;
import app.callback.listener.TokenFailureListener;
import com.mirovel.mobile.sdk.android.handlers.request.callback.CustomAuthenticatorDeregistrationCallback;
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

public final class AuthenticatorDeregistrar implements AuthenticatorRegistrar.AuthenticatorAction {
  /**
   * Set by perform and read later by the asynchronous steps; null until perform has run.
   */
  Authenticator registeredUser;
  UserProfile registrationData;
  CompletionCallback callback;
  final DeregistrationService apiClient;
  final AuthenticatorStore repository;
  private final AuthenticatorRegistry errorFactory;
  private final ExceptionMapper errorMapper;
  /**
   * Supplies the completable error transformer that is applied to the service call before the
   * local removal.
   */
  final ErrorRecovery timer;

  public AuthenticatorDeregistrar(DeregistrationService authenticatorApiClient,
                                  AuthenticatorStore authenticatorRepository,
                                  AuthenticatorRegistry authenticatorErrorFactory,
                                  ErrorRecovery errorMapper,
                                  ExceptionMapper errorHandler) {
    this.apiClient = authenticatorApiClient;
    this.repository = authenticatorRepository;
    this.errorFactory = authenticatorErrorFactory;
    this.errorMapper = errorHandler;
    this.timer = errorMapper;
  }

  static void access$2100(AuthenticatorDeregistrar deregistrar) {
    deregistrar.callback.onSuccess();
  }

  /**
   * Wraps the throwable as the cause of a generic error with code 10000, so the original failure
   * is kept for diagnosis.
   */
  static void access$2300(AuthenticatorDeregistrar deregistrar, Throwable throwable) {
    SdkErrorInfo info = new SdkErrorInfo(10000)
      .setMessage("A generic error occurred during authenticator registration/deregistration.")
      .setCause(throwable);
    ProfileError error = new ProfileError(info);
    deregistrar.callback.onError(error);
  }

  /**
   * andThen chains the store removal, so it runs only after the service call completes. A service
   * failure skips the removal and goes to ErrorHandler2.
   */
  static void access$2400(AuthenticatorDeregistrar deregistrar) {
    deregistrar.apiClient.deregisterAuthenticator(deregistrar.registeredUser)
      .compose(deregistrar.timer.completableErrorTransformer())
      .andThen(deregistrar.repository.removeAuthenticator(deregistrar.registeredUser, deregistrar.registrationData))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        new FlowStartAction(deregistrar), new ErrorHandler2(deregistrar));
  }

  /**
   * Unlike access$2300, this maps the throwable through ExceptionMapper.convert instead of using a
   * fixed generic code.
   */
  static void access$2500(AuthenticatorDeregistrar deregistrar, Throwable throwable) {
    deregistrar.callback.onError(ExceptionMapper.convert(throwable));
  }

  /**
   * Matches on id alone, by calling equals on the first argument's id, so a null id there throws.
   */
  static boolean matchesDevice(Authenticator authenticator, MirovelCustomAuthenticator credentialStoreAuthenticatorRecord) throws Exception {

    return authenticator.getId().equals(credentialStoreAuthenticatorRecord.getId());
  }

  @Override
  public final void perform(Authenticator deviceItem, UserProfile userProfile, CompletionCallback callback) {
    this.registeredUser = deviceItem;
    this.callback = callback;
    this.registrationData = userProfile;

    CustomAuthenticatorDeregistrationCallback requestListener = new CustomAuthenticatorDeregistrationCallback() {
      @Override
      public final void acceptDeregistrationRequest(String userResponse) {
        access$2400(AuthenticatorDeregistrar.this);
      }

      @Override
      public final void denyDeregistrationRequest() {
        SdkErrorInfo info = new SdkErrorInfo(9006)
          .setMessage("Authenticator registration/deregistration was cancelled by user.");
        ProfileError error = new ProfileError(info);
        AuthenticatorDeregistrar.this.callback.onError(error);
      }

      @Override
      public final void returnError(Exception exception) {
        SdkErrorInfo info = new SdkErrorInfo(10000)
          .setMessage("A generic error occurred during authenticator registration/deregistration.")
          .setCause(exception);
        ProfileError error = new ProfileError(info);
        AuthenticatorDeregistrar.this.callback.onError(error);
      }
    };

    // firstOrError takes the first registry entry that the predicate accepts. If none matches, it
    // emits an error, which goes to ErrorConsumer15 and no prompt is shown.
    Authenticator registered = this.registeredUser;
    Observable.fromIterable(this.errorFactory.getAuthenticators())
      .filter(new AuthenticatorPredicate2(registered))
      .firstOrError()
      .flatMap(ResponseMapper8.INSTANCE)
      .subscribe(failureListener -> ((TokenFailureListener) failureListener).onFailure(requestListener, null), new ErrorConsumer15(this));
  }
}
