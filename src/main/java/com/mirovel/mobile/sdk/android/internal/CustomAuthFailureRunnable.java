package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.EnrollmentError;
import app.callback.session.AuthenticatorSession;
import app.model.user.DeviceInfo;

import io.reactivex.functions.Action;

final class CustomAuthFailureRunnable implements Action {
  private final AuthenticatorSession sessionManager;
  private final DeviceInfo userStore;
  private final Authenticator2.Callback2 callback;

  public CustomAuthFailureRunnable(AuthenticatorSession sessionManager, DeviceInfo userStore, Authenticator2.Callback2 callback) {
    this.sessionManager = sessionManager;
    this.userStore = userStore;
    this.callback = callback;
  }

  public final void run() {
    final AuthenticatorSession sessionManager = this.sessionManager;
    final DeviceInfo userStore = this.userStore;
    final Authenticator2.Callback2 callback = this.callback;

    // Deregistration is requested before the failure is reported, so the callback runs after
    // deregister() has been called.
    sessionManager.deregister();

    final String message = "Authentication with custom authenticator has failed and the authenticator has been deregistered. Please check the CustomInfo for details.";

    // Fixed error code 9022. The message points callers to the user info, which is built from the
    // captured DeviceInfo.
    ErrorResultBuilderP builder = new ErrorResultBuilderP(9022)
            .setMessage(message)
            .setErrorInfo(new UserInfo(userStore));

    EnrollmentError enrollmentError = new EnrollmentError(builder);
    callback.onFailure(enrollmentError);
  }
}
