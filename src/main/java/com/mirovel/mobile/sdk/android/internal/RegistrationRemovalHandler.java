/*
 * Starts removal of the device registration only when a session exists. removeRegistration asks
 * SessionManager for a session. A true answer starts the IdentityProviderFlow with the caller's
 * callback. A false answer or a failed lookup reaches the callback's onError as a logout
 * exception. Both outcomes arrive on the Android main thread.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.ConfirmCallback;
import app.callback.error.RegistrationError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Single;

public final class RegistrationRemovalHandler {
  private final SessionManager profileStore;
  private final IdentityProviderFlow tokenStore;
  private final LogoutErrorConverter logger;
  private final RegistrationError removalError;

  public RegistrationRemovalHandler(SessionManager profileStore, IdentityProviderFlow tokenStore, LogoutErrorConverter logger) {
    this.profileStore = profileStore;
    this.tokenStore = tokenStore;
    this.logger = logger;
    // Built once per handler, so every failing removeRegistration call on this handler reports the
    // same RegistrationError instance, with code 9002.
    RegistrationErrorBuilder builder = (new RegistrationErrorBuilder(9002)).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
    this.removalError = new RegistrationError(builder);
  }

  @SuppressLint("CheckResult")
  public final void removeRegistration(ConfirmCallback callback) {
    final RegistrationRemovalHandler registrationRemovalHandler = this;
    // filter turns a false answer into an empty Maybe, and switchIfEmpty then substitutes the
    // stored error. As a result, false and a failed lookup both reach the second consumer.
    this.profileStore.hasSession().filter(TruePredicate.INSTANCE).switchIfEmpty(Single.error(this.removalError)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
      @Override
      public final void accept(Object value) {
        RegistrationRemovalHandler.getTokenStore(registrationRemovalHandler).start(callback);
      }
    }, new Consumer() {
      @Override
      public final void accept(Object value) {
        Throwable error = (Throwable)value;
        ConfirmCallback confirmCallback = callback;
        RegistrationRemovalHandler.getLogger(registrationRemovalHandler);
        // The throwable is converted by the static toLogoutException before the callback sees it.
        confirmCallback.onError(LogoutErrorConverter.toLogoutException(error));
      }
    });
  }

  public static final IdentityProviderFlow getTokenStore(RegistrationRemovalHandler handler) {
    return handler.tokenStore;
  }

  public static final LogoutErrorConverter getLogger(RegistrationRemovalHandler handler) {
    return handler.logger;
  }
}
