/*
 * Runs as an Rx completion action and reports success to the held ActionCallback each time it
 * runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ActionCallback;

import io.reactivex.functions.Action;

final class CompletionAction implements Action {
  private final ActionCallback callback;

  public CompletionAction(final ActionCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    callback.onSuccess();
  }
}
