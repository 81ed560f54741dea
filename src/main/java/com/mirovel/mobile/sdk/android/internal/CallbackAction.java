/*
 * Runs as an Rx completion action and reports success to the held DeleteCallback each time it
 * runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.DeleteCallback;

import io.reactivex.functions.Action;

final class CallbackAction implements Action {
  private final DeleteCallback callback;

  public CallbackAction(final DeleteCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    callback.onSuccess();
  }
}
