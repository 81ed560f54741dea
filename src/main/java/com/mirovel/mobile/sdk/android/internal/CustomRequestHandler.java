/*
 * Receives the user's answer to a custom-authenticator request and routes it back into
 * CustomAuthenticatorHandler; every field comes from requestUserConfirmation and is fixed for one
 * request. Accepting continues to the listener, denying rejects the transaction and fails with
 * 9006, and fallbackToPin closes the session and completes without an error.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.EnrollmentError;
import app.callback.listener.KeyFailureListener;
import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationCustomRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.CustomCallback;

final class CustomRequestHandler implements CustomCallback {

  private CustomAuthenticatorHandler outer;
  private TransactionResponse2 enrollmentContext;
  private Authenticator authUser;
  private KeyFailureListener authenticatorCallback;
  private MobileAuthenticationCustomRequestHandler emitter;
  private Authenticator2.Callback2 callback;

  CustomRequestHandler(CustomAuthenticatorHandler outer,
      TransactionResponse2 enrollmentContext, Authenticator authUser,
      KeyFailureListener authenticatorCallback, MobileAuthenticationCustomRequestHandler emitter,
      Authenticator2.Callback2 callback) {
    this.outer = outer;
    this.enrollmentContext = enrollmentContext;
    this.authUser = authUser;
    this.authenticatorCallback = authenticatorCallback;
    this.emitter = emitter;
    this.callback = callback;
  }

  public final void acceptAuthenticationRequest() {
    CustomAuthenticatorHandler handler = this.outer;
    TransactionResponse2 context = this.enrollmentContext;
    Authenticator authenticator = this.authUser;
    KeyFailureListener listener = this.authenticatorCallback;
    MobileAuthenticationCustomRequestHandler session = this.emitter;
    Authenticator2.Callback2 callback2 = this.callback;
    // Hands the listener a CustomResultHandler that carries the same context, with null as the
    // second argument; that handler's returnSuccess or returnError decides the outcome, and the
    // session stays open until then.
    listener.onFailure(new CustomResultHandler(handler, context, authenticator, callback2, session),
        null);
  }

  public final void denyAuthenticationRequest() {
    // The session is closed before the denial is sent and the callback fails; the denial's own
    // result is never waited for.
    this.emitter.close();
    CustomAuthenticatorHandler.sendDenial(this.outer, this.enrollmentContext);
    ErrorResultBuilderP errorBuilder = (new ErrorResultBuilderP(9006))
        .setMessage("The mobile authentication request was denied by the user");
    EnrollmentError error = new EnrollmentError(errorBuilder);
    this.callback.onFailure(error);
  }

  public final void fallbackToPin() {
    this.emitter.close();
    this.callback.onComplete();
  }

}
