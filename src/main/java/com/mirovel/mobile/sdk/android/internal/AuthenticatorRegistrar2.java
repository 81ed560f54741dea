/*
 * Handles deregister requests for a profile. It rejects a null profile, checks that a session
 * exists and loads profiles through the data source. It then starts a session-loader reload
 * without waiting for it and hands off to the implicit authenticator. Both error objects are built
 * once in the constructor and reused on every call. Results and errors reach the callback on the
 * main thread.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.EntityCallback;
import app.callback.error.CancelError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

public final class AuthenticatorRegistrar2 {
  private final ProfileDataSource authenticatorClient;
  private final SessionManager storage;
  private final ImplicitAuthenticator resultMapper;
  private final SessionLoader manager;
  private final AuthErrorMapper2 errorFactory;
  private final CancelError cancelError;
  private final CancelError profileError;

  public AuthenticatorRegistrar2(ProfileDataSource registrationServiceClient,
                                 SessionManager sessionRepository,
                                 ImplicitAuthenticator implicitAuthenticator,
                                 SessionLoader useCaseManager,
                                 AuthErrorMapper2 registrationResponseErrorFactory) {
    this.authenticatorClient = registrationServiceClient;
    this.storage = sessionRepository;
    this.resultMapper = implicitAuthenticator;
    this.manager = useCaseManager;
    this.errorFactory = registrationResponseErrorFactory;
    CancelErrorBuilder builder = new CancelErrorBuilder(9002)
      .setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
    this.cancelError = new CancelError(builder);
    CancelErrorBuilder builder1 = new CancelErrorBuilder(10000)
      .setMessage("The UserProfile object can't be null");
    this.profileError = new CancelError(builder1);

  }

  public static final ImplicitAuthenticator getResultMapper(AuthenticatorRegistrar2 registrar) {
    return registrar.resultMapper;
  }

  /**
   * Subscribes with no handlers and returns the Disposable, which the caller in deregister
   * ignores. The reload therefore runs on its own, and an error in it goes to RxJava's global
   * error handler rather than to the callback.
   */
  public static final Disposable deregisterAuthenticator(AuthenticatorRegistrar2 registrar) {
    return registrar.manager.loadProfiles().subscribe();
  }

  /**
   * Drops every emitted profile and keeps only the completion or the failure.
   */
  public static final io.reactivex.Completable ignoreAuthenticatorElements(AuthenticatorRegistrar2 registrar) {
    return registrar.authenticatorClient.loadProfiles().ignoreElements();
  }

  public static final AuthErrorMapper2 getErrorFactory(AuthenticatorRegistrar2 registrar) {
    return registrar.errorFactory;
  }

  public final void deregister(UserProfile userProfile, String[] aliases, EntityCallback callback) {
    // A null profile fails at once with code 10000, before any session check.
    if (userProfile == null) {
      callback.onError(this.profileError);

      return;
    }

    // an unregistered device fails with the 9002 error
    this.storage.hasSession()
      .filter(o -> (Boolean) o)
      .switchIfEmpty(Single.error(cancelError))
      .flatMapCompletable(o -> ignoreAuthenticatorElements(this))
      .doOnComplete(() -> deregisterAuthenticator(this))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(() ->
        getResultMapper(this).authenticate(userProfile, aliases, callback), throwable -> {
          getErrorFactory(this);
          // Every failure, including the 9002 error and any profile-loading error, passes through
          // AuthErrorMapper2.mapToSdkError before it reaches the callback. authenticate runs only
          // after loading completes.
          callback.onError(AuthErrorMapper2.mapToSdkError(throwable));
        });
  }
}
