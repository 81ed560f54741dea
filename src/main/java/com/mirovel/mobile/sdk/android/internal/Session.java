/*
 * Runs a reactive chain that first checks whether SessionManager still reports a session and fails
 * with the fixed 9002 PinError when it does not. It then loads the profiles and, on the main
 * thread, hands the callback to PinChangeHandler. Every failure along the way, the 9002 one
 * included, is mapped by ErrorMapper5 before it reaches the callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.SimpleCompletionCallback;
import app.callback.error.PinError;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class Session {

  /**
   * Same 9002 code and text as the device-removed error in TamperDetector, but wrapped in a
   * PinError.
   */
  private final PinError pinError = new PinError(new ErrorBuilderForEvent(9002).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device " +
      "and the user needs to register again."));

  private final ProfileDataSource profileDataSource;

  private final PinChangeHandler pinChangeHandler;

  private final SessionManager sessionManager;

  private final ErrorMapper5 errorMapper;

  public Session(ProfileDataSource profileDataSource, PinChangeHandler pinChangeHandler,
      SessionManager sessionManager, ErrorMapper5 errorMapper) {
    this.profileDataSource = profileDataSource;
    this.pinChangeHandler = pinChangeHandler;
    this.sessionManager = sessionManager;
    this.errorMapper = errorMapper;
  }

  /**
   * The subscription is dropped, so this work cannot be cancelled from here. Success calls
   * pinChangeHandler.changePin. Errors go through errorMapper to the callback.
   */
  @SuppressLint("CheckResult")
  public final void deregister(final SimpleCompletionCallback callback) {
    // hasSession yields one boolean. filter turns false into an empty result, and switchIfEmpty
    // turns that empty result into the pinError failure. The profiles are therefore only loaded
    // while a session exists, and changePin only runs after that load has completed.
    sessionManager.hasSession()
        // a false value means the device registration is gone
        .filter(value -> value)
        .switchIfEmpty(Single.error(pinError))
        .flatMapCompletable(__ -> loadProfilesCompletable())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                () -> pinChangeHandler.changePin(callback),
                throwable -> callback.onError(errorMapper.mapError(throwable)));
  }

  /**
   * ignoreElements discards the loaded profiles. It reports only completion or the loading error.
   */
  public final Completable loadProfilesCompletable() {
    return profileDataSource.loadProfiles().ignoreElements();
  }
}
