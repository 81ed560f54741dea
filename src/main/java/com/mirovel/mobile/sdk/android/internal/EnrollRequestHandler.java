/*
 * Holds the state of one mobile-authentication enrollment request (profile, access token, OTP
 * response, transaction and session handler) until the user answers. Accepting sends the
 * acceptance through MobileAuthEnroller.sendAcceptance; denying sends a rejection, closes the
 * session handler and reports error 9006 through the enroller's current callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.LogoutError;
import com.mirovel.mobile.sdk.android.handlers.request.OtpRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.AcceptDenyCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

final class EnrollRequestHandler implements AcceptDenyCallback {

  private MobileAuthEnroller outerEnroller;
  private UserProfile emitter;
  private Utf8Bytes request;
  private OtpResponse enrollRequest;
  private TransactionResponse2 authContext;
  private OtpRequestHandler sessionEmitter;

  EnrollRequestHandler(MobileAuthEnroller outerEnroller,
      UserProfile emitter, Utf8Bytes request,
      OtpResponse enrollRequest, TransactionResponse2 authContext,
      OtpRequestHandler sessionEmitter) {
    this.outerEnroller = outerEnroller;
    this.emitter = emitter;
    this.request = request;
    this.enrollRequest = enrollRequest;
    this.authContext = authContext;
    this.sessionEmitter = sessionEmitter;
  }

  @Override
  public final void acceptAuthenticationRequest() {
    MobileAuthEnroller.sendAcceptance(this.outerEnroller, this.emitter, this.request,
        this.enrollRequest, this.authContext, this.sessionEmitter);
  }

  @Override
  public final void denyAuthenticationRequest() {
    // The denial request runs in the background and its result is ignored, so the error reaches
    // the callback without waiting for the server.
    MobileAuthEnroller.sendDenial(this.outerEnroller, this.emitter, this.authContext);
    this.sessionEmitter.close();
    ServerErrorBuilder errorBuilder = new ServerErrorBuilder(9006).setMessage(
        "The mobile authentication request was denied by the user");
    LogoutError response = new LogoutError(errorBuilder);
    // The enroller's callback field is read at call time, so the error goes to whichever callback
    // the latest enroll call set.
    this.outerEnroller.callback.onError(response);
  }
}
