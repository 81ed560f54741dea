/*
 * Registers the device and requests client authentication for the given scopes, then reports the
 * outcome to a StatusCallback on the Android main thread. A session check decides whether profiles
 * are loaded or the registration chain runs. After that step completes, the stored session is
 * loaded and used for the token request. Any failure is turned into a ConnectionError whose code
 * and message depend on the exception's class and error type.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.StatusCallback;
import app.callback.error.ConnectionError;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DeviceRegistrar {

  private ProfileDataSource loadProfiles;
  private DeviceRegistrationChain getChain;
  private OAuthTokenManager tokenManager;
  private SessionManager sessionManager;
  private EmptyResult match;

  /**
   * Leaves every collaborator null, so register can only run on instances built with the full
   * constructor.
   */
  public DeviceRegistrar() {
  }

  public DeviceRegistrar(final ProfileDataSource loadProfiles, final DeviceRegistrationChain getChain, final OAuthTokenManager tokenManager, final SessionManager sessionManager,
                         final EmptyResult match) {
    this.loadProfiles = loadProfiles;
    this.getChain = getChain;
    this.tokenManager = tokenManager;
    this.sessionManager = sessionManager;
    this.match = match;
  }

  /**
   * Only length is checked, so " " counts as not empty while "" and null count as empty.
   */
  public static boolean isNotEmpty(final String value) {
    return !isNullOrEmpty(value);
  }

  public static boolean isNullOrEmpty(final String value) {
    return value == null || value.isEmpty();
  }

  @SuppressLint("CheckResult")
  public void register(final String[] scopes, final StatusCallback callback) {
    // A true from hasSession runs loadProfiles and discards its items, keeping only completion or
    // error; false runs getChain. andThen delays loadSession until that first step has completed,
    // and an error in either step skips the token request.
    final Completable step = sessionManager.hasSession()
        .flatMapCompletable(isExpired -> isExpired ? this.loadProfiles.loadProfiles().ignoreElements() : getChain.getChain())
        .andThen(sessionManager.loadSession()
            .flatMapCompletable(session -> tokenManager.requestClientAuthentication(session, scopes)));

    // observeOn moves both callbacks onto the main thread. The CheckResult lint warning is
    // suppressed because the returned Disposable is not kept.
    step.observeOn(AndroidSchedulers.mainThread())
        .subscribe(callback::onSuccess, error -> {
          // An error that is already a ConnectionError is passed on unchanged, without a new
          // cause.
          final ConnectionError connectionError;
          if (error instanceof ConnectionError) {
            connectionError = (ConnectionError) error;
          } else {
            // Each type-switch recognizes only its own codes, and anything else becomes 10000. For
            // example, a RegistrationException with type 9002 maps to 10000, while a
            // WrappedHttpError or SdkError2 with 9002 keeps 9002. A RegistrationException with
            // 10001 keeps 10001, but a WrappedHttpError with 10001 becomes 10000. Any
            // AuthenticationException maps to 9024. setCause attaches the original error in every
            // case.
            connectionError = new ConnectionError(
                ((error instanceof RegistrationException) ?
                    ((((RegistrationException) error).getErrorType() == 9000) ? new ErrorBuilderForGroup(9000).setMessage(
                        "Due to a problem with the device internet connection it was not possible to initiate the requested action.") :
                        (((RegistrationException) error).getErrorType() == 9001) ? new ErrorBuilderForGroup(9001).setMessage(
                            "It is not possible to connect with the Token Server.") :
                        (((RegistrationException) error).getErrorType() == 9004) ? new ErrorBuilderForGroup(9004).setMessage(
                            "The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. " +
                                "Updating the SDK configuration might also solve the problem.") :
                        (((RegistrationException) error).getErrorType() == 9005) ? new ErrorBuilderForGroup(9005).setMessage(
                            "The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.") :
                        (((RegistrationException) error).getErrorType() == 9008) ? new ErrorBuilderForGroup(9008).setMessage(
                            "The device could not be registered with the Token Server, " +
                                "verify that the SDK configuration, Token Server configuration and security features are correctly configured.") :
                        (((RegistrationException) error).getErrorType() == 10001) ? new ErrorBuilderForGroup(10001).setMessage(
                            "The device could not be registered with the Token Server, " +
                                "verify that the SDK configuration, Token Server configuration and security features are correctly configured") :
                        new ErrorBuilderForGroup(10000).setMessage(
                            "A generic error occurred during the authentication action.")) :
                (error instanceof WrappedHttpError) ?
                    ((((WrappedHttpError) error).getErrorType() == 9000) ? new ErrorBuilderForGroup(9000).setMessage(
                        "Due to a problem with the device internet connection it was not possible to initiate the requested action.") :
                        (((WrappedHttpError) error).getErrorType() == 9001) ? new ErrorBuilderForGroup(9001).setMessage(
                            "It is not possible to connect with the Token Server.") :
                        (((WrappedHttpError) error).getErrorType() == 9002) ? new ErrorBuilderForGroup(9002).setMessage(
                            "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.") :
                        (((WrappedHttpError) error).getErrorType() == 9004) ? new ErrorBuilderForGroup(9004).setMessage(
                            "The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. " +
                                "Updating the SDK configuration might also solve the problem.") :
                        (((WrappedHttpError) error).getErrorType() == 9005) ? new ErrorBuilderForGroup(9005).setMessage(
                            "The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.") :
                        (((WrappedHttpError) error).getErrorType() == 9008) ? new ErrorBuilderForGroup(9008).setMessage(
                            "The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured.") :
                        new ErrorBuilderForGroup(10000).setMessage(
                            "A generic error occurred during the authentication action.")) :
                (error instanceof SdkError2) ?
                    ((((SdkError2) error).getErrorType() == 9000) ? new ErrorBuilderForGroup(9000).setMessage(
                        "Due to a problem with the device internet connection it was not possible to initiate the requested action.") :
                        (((SdkError2) error).getErrorType() == 9001) ? new ErrorBuilderForGroup(9001).setMessage(
                            "It is not possible to connect with the Token Server.") :
                        (((SdkError2) error).getErrorType() == 9002) ? new ErrorBuilderForGroup(9002).setMessage(
                            "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs " +
                                "to register again.") :
                        (((SdkError2) error).getErrorType() == 10001) ? new ErrorBuilderForGroup(10001).setMessage(
                            "The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security " +
                                "features are correctly configured") :
                        new ErrorBuilderForGroup(10000).setMessage(
                            "A generic error occurred during the authentication action.")) :
                (error instanceof AuthenticationException) ?
                    new ErrorBuilderForGroup(9024).setMessage("The data storage could not be accessed.") :
                    new ErrorBuilderForGroup(10000).setMessage(
                        "A generic error occurred during the authentication action."))
                    .setCause(error));
          }
          // Reached for every error, so each failure produces exactly one onError call.
          callback.onError(connectionError);
        });
  }
}
