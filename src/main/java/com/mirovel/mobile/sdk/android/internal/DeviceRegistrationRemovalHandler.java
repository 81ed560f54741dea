/*
 * Checks for a stored session before registering an authenticator. With a session, it first loads
 * the profiles and, once that load completes, registers on the main thread. Without one, the
 * caller gets the prebuilt removal error with code 9002. Every failure on the way, including that
 * one, goes through the RegistrationErrorMapper before reaching the callback's onError. The static
 * getters give the anonymous callbacks access to the private fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.ResultCallback;
import app.callback.error.DeviceError;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;

import io.reactivex.Single;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class DeviceRegistrationRemovalHandler {
  /**
   * Built once in the constructor and reused by every call that finds no session.
   */
  private final DeviceError removalError;
  private final ProfileDataSource registrationClient;
  private final AuthenticatorRegistrar3 deviceStore;
  private final SessionManager sessionStore;
  private final RegistrationErrorMapper errorMapper;

  public DeviceRegistrationRemovalHandler(ProfileDataSource registrationClient,
                                          AuthenticatorRegistrar3 deviceStore,
                                          SessionManager sessionStore,
                                          RegistrationErrorMapper errorMapper) {
    this.registrationClient = registrationClient;
    this.deviceStore = deviceStore;
    this.sessionStore = sessionStore;
    this.errorMapper = errorMapper;
    ErrorBuilder err = ((new ErrorBuilder(9002))).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");

    this.removalError = new DeviceError(err);
  }

  /**
   * The Disposable returned by subscribe is discarded under the CheckResult suppression, so
   * nothing here can cancel a running chain.
   */
  @SuppressLint({"CheckResult"})
  public final void removeDeviceRegistration(final MirovelAuthenticator request, final ResultCallback callback) {
    final DeviceRegistrationRemovalHandler handler = this;
    // A true value passes the filter. A false value leaves it empty, so switchIfEmpty substitutes
    // the removal error and the chain ends in the error consumer.
    sessionStore.hasSession()
            .filter(BooleanValuePredicate.INSTANCE)
            .switchIfEmpty(Single.error(this.removalError))
            .flatMapCompletable(new Function() {
              @Override
              public final Object apply(Object it) {
                // Only the completion of the profile load matters here; the items it emits are
                // ignored.
                return DeviceRegistrationRemovalHandler.getRegistrationCompletable(handler);
              }
            })
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Action() {
                      @Override
                      public final void run() {
                        // Runs on the Android main thread because of observeOn, and only after the
                        // profile load has completed without error.
                        DeviceRegistrationRemovalHandler.getDeviceStore(handler).registerAuthenticator(request, callback);
                      }
                    }
                    , new Consumer() {
                      @Override
                      public final void accept(Object number) {
                        Throwable it = (Throwable) number;
                        ResultCallback resultCallback = callback;
                        RegistrationErrorMapper mapper = DeviceRegistrationRemovalHandler.getErrorMapper(handler);

                        // The missing-session error and any profile-load failure both arrive here;
                        // they are mapped before delivery, also on the main thread.
                        resultCallback.onError(mapper.mapError(it));
                      }
                    });
  }

  public static final Completable getRegistrationCompletable(DeviceRegistrationRemovalHandler handler) {
    // Turns the profile load into a Completable that finishes when loading does and fails with its
    // error.
    return handler.registrationClient.loadProfiles().ignoreElements();
  }

  public static final RegistrationErrorMapper getErrorMapper(DeviceRegistrationRemovalHandler handler) {
    return handler.errorMapper;
  }

  public static final AuthenticatorRegistrar3 getDeviceStore(DeviceRegistrationRemovalHandler handler) {
    return handler.deviceStore;
  }
}
