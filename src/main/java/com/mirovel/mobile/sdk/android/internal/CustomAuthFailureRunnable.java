/*
 * RxJava Action that, when run, closes the captured custom request handler and then reports an
 * EnrollmentError with code 9022, a fixed message and the CustomInfo wrapped in UserInfo to the
 * captured callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.EnrollmentError;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationCustomRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import io.reactivex.functions.Action;

final class CustomAuthFailureRunnable implements Action {
  private final MobileAuthenticationCustomRequestHandler sessionManager;
  private final CustomInfo userStore;
  private final Authenticator2.Callback2 callback;

  public CustomAuthFailureRunnable(MobileAuthenticationCustomRequestHandler sessionManager, CustomInfo userStore, Authenticator2.Callback2 callback) {
    this.sessionManager = sessionManager;
    this.userStore = userStore;
    this.callback = callback;
  }

  public final void run() {
    final MobileAuthenticationCustomRequestHandler sessionManager = this.sessionManager;
    final CustomInfo userStore = this.userStore;
    final Authenticator2.Callback2 callback = this.callback;

    // The session is closed before the failure is reported.
    sessionManager.close();

    // Reached only if close returns normally; an exception from close leaves run before the
    // callback hears of the failure.
    final String message = "Authentication with custom authenticator has failed and the authenticator has been deregistered. Please check the CustomInfo for details.";

    // EnrollmentError is constructed from this builder itself rather than from the separate code,
    // message and info values.
    ErrorResultBuilderP builder = new ErrorResultBuilderP(9022)
            .setMessage(message)
            .setErrorInfo(new UserInfo(userStore));

    EnrollmentError enrollmentError = new EnrollmentError(builder);
    callback.onFailure(enrollmentError);
  }
}
