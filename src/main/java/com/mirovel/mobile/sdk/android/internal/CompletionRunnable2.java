/*
 * Rx Action that, when run, passes its captured AuthenticationHandler and SessionError to the
 * static AuthenticationHandler.handleSessionError, so the completion needs no arguments.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.SessionError;

import io.reactivex.functions.Action;

final class CompletionRunnable2 implements Action {

  private final AuthenticationHandler finisher;
  private final SessionError callback;

  public CompletionRunnable2(AuthenticationHandler handler, SessionError error) {
    finisher = handler;
    callback = error;
  }

  @Override // io.reactivex.functions.Action
  public final void run() {
    AuthenticationHandler.handleSessionError(finisher, callback);
  }
}
