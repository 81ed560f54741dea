/*
 * Checks whether SessionManager reports a session. If it does, the profile and the callback are
 * handed to DeregistrationHandler on the main thread. Otherwise, and on any error, the callback
 * receives the error that DeregisterErrorMapper.map produces.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.annotation.SuppressLint;

import app.callback.ActionCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Deregisters a user once the device registration is known to exist; otherwise the callback gets
 * error 9002 through DeregisterErrorMapper.
 */
public final class UserProfileDeregistrar {
  private final SessionManager sessionManager;
  private final DeregistrationHandler deregistrationHandler;
  private final DeregisterErrorMapper errorMapper;
  private final RegistrationError removalError;

  public UserProfileDeregistrar(final SessionManager sessionManager, final DeregistrationHandler deregistrationHandler,
      final DeregisterErrorMapper errorMapper) {
    this.sessionManager = sessionManager;
    this.deregistrationHandler = deregistrationHandler;
    this.errorMapper = errorMapper;
    // Built once per instance and reused, so every call that finds no session fails with this same
    // error object.
    this.removalError = new RegistrationError(new SdkError6(9002));
  }

  @SuppressLint("CheckResult")
  public final void fetchUserProfile(final UserProfile profile, final ActionCallback callback) {
    // The subscription is dropped, so this call cannot be cancelled. Only a value that passes
    // TruePredicate reaches deregister, and an empty result turns into removalError.
    sessionManager.hasSession()
        .filter(TruePredicate.INSTANCE)
        .switchIfEmpty(Single.error(removalError))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(registered -> deregistrationHandler.deregister(profile, callback),
            throwable -> callback.onError(DeregisterErrorMapper.map((Throwable) throwable)));
  }
}
