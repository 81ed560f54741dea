/*
 * Receives the custom authenticator's outcome: returnSuccess passes the response string to
 * CustomAuthenticatorHandler.sendAuthenticationResult along with the stored transaction,
 * authenticator, callback and session, and returnError ends the request.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.EnrollmentError;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationCustomRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.CustomAuthenticatorActionCallback;

final class CustomResultHandler implements CustomAuthenticatorActionCallback {

  private CustomAuthenticatorHandler outer;
  private TransactionResponse2 enrollmentContext;
  private Authenticator authUser;
  private Authenticator2.Callback2 callback;
  private MobileAuthenticationCustomRequestHandler emitter;

  CustomResultHandler(CustomAuthenticatorHandler outer,
      TransactionResponse2 enrollmentContext, Authenticator authUser,
      Authenticator2.Callback2 callback, MobileAuthenticationCustomRequestHandler emitter) {
    this.outer = outer;
    this.enrollmentContext = enrollmentContext;
    this.authUser = authUser;
    this.callback = callback;
    this.emitter = emitter;
  }

  public final void returnError(Exception e) {
    // The session is closed here only on the error path; on success it stays open for the later
    // steps, which receive it as an argument.
    emitter.close();
    // Code 9027 matches the code used when the server rejects the custom result, with the
    // exception as the cause.
    ErrorResultBuilderP errResultBuilder = new ErrorResultBuilderP(9027)
            .setMessage("Authentication with the custom authenticator has failed. Please check the CustomInfo for details.")
            .setCause(e);
    EnrollmentError enrErr = new EnrollmentError(errResultBuilder);
    this.callback.onFailure(enrErr);
  }

  public final void returnSuccess(String authkey) {
    // The authkey becomes the authenticator response in the payload.
    CustomAuthenticatorHandler.sendAuthenticationResult(this.outer, this.enrollmentContext,
        this.authUser, authkey, this.callback, this.emitter);
  }

}
