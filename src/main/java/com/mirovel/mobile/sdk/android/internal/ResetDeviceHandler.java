/*
 * Resets device state through one Rx chain and reports the outcome to an ItemSetCallback. Four
 * steps run in sequence: the identity-provider flow, the session loader's profile load, session
 * removal, and then listing the profile source's profiles. Those profiles are collected into a
 * HashSet and passed to onSuccess. Any failure stops the chain and is mapped to a GeneralError
 * with a code and message before onError is called.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.ItemSetCallback;
import app.callback.error.GeneralError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

public final class ResetDeviceHandler {

  private final NoOpHandler errorFactory;
  private final SessionManager repository;
  private final ProfileDataSource source;
  private final IdentityProviderFlow client;
  private final SessionLoader idProvider;

  public ResetDeviceHandler(SessionManager repository, ProfileDataSource source, IdentityProviderFlow client,
      SessionLoader idProvider, NoOpHandler errorFactory) {
    this.repository = repository;
    this.source = source;
    this.client = client;
    this.idProvider = idProvider;
    this.errorFactory = errorFactory;
  }

  /**
   * Static accessor that the anonymous error consumer below uses to read this handler's
   * errorFactory.
   */
  public static final NoOpHandler getErrorFactory(ResetDeviceHandler handler) {
    return handler.errorFactory;
  }

  @SuppressLint("CheckResult")
  public final void resetDevice(final ItemSetCallback callback) {
    // Each andThen starts only after the previous step completes, so a failure in an early step
    // skips all later ones, including session removal. The observeOn call moves delivery to the
    // Android main thread, so both onSuccess and onError are called there.
    client.createFlow()
        .andThen(idProvider.loadProfiles())
        .andThen(repository.removeSession())
        .andThen(source.loadProfiles().toList())
        .map(ListToSetFunction.INSTANCE)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResetSuccessConsumer<>(callback), new Consumer() {
          @Override
          public final void accept(Object obj) {
            GeneralError generalError;

            Throwable throwable = (Throwable) obj;
            ItemSetCallback itemSetCallback = callback;

            NoOpHandler errorFactory = getErrorFactory(ResetDeviceHandler.this);

            // An existing GeneralError is passed through unchanged and keeps its own code and
            // message.
            if (throwable instanceof GeneralError) {
              generalError = (GeneralError) throwable;
            } else {
              ErrorInfoBuilder errorInfoBuilder;
              String message;

              if (throwable instanceof WrappedHttpError) {
                // Known HTTP error types keep their number as the error code, with a matching
                // message. For example, type 9002 yields code 9002, while an unlisted type such as
                // 9003 falls to the generic code 10000.
                switch (((WrappedHttpError) throwable).getErrorType()) {
                  case 9000:
                    errorInfoBuilder = new ErrorInfoBuilder(9000);
                    message = "Due to a problem with the device internet connection it was not possible to initiate the requested action.";
                    break;
                  case 9001:
                    errorInfoBuilder = new ErrorInfoBuilder(9001);
                    message = "It is not possible to connect with the Token Server.";
                    break;
                  case 9002:
                    errorInfoBuilder = new ErrorInfoBuilder(9002);
                    message = "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.";
                    break;
                  case 9004:
                    errorInfoBuilder = new ErrorInfoBuilder(9004);
                    message = "The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. Updating the SDK configuration might also solve the problem.";
                    break;
                  case 9005:
                    errorInfoBuilder = new ErrorInfoBuilder(9005);
                    message = "The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.";
                    break;
                  case 9008:
                    errorInfoBuilder = new ErrorInfoBuilder(9008);
                    message = "The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured";
                    break;
                  default:
                    errorInfoBuilder = new ErrorInfoBuilder(10000);
                    message = "A generic error occurred during reset action.";
                    break;
                }
              } else if (throwable instanceof AuthenticationException) {
                // An AuthenticationException maps to code 9024, which reports a storage access
                // failure rather than an authentication one.
                errorInfoBuilder = new ErrorInfoBuilder(9024);
                message = "The data storage could not be accessed.";
              } else {
                errorInfoBuilder = new ErrorInfoBuilder(10000);
                message = "A generic error occurred during reset action.";
              }
              // The original throwable is attached, so the cause is kept when the error is
              // wrapped.
              errorInfoBuilder = errorInfoBuilder.setMessage(message).setThrowable(throwable);
              generalError = new GeneralError(errorInfoBuilder);
            }
            itemSetCallback.onError(generalError);
          }
        });
  }
}
