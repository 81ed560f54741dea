/*
 * When run, passes the captured AuthCallback and OperationResult to the static
 * AuthCallback.handleResult. Both are fixed at construction, so every run repeats the same call.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.result.OperationResult;

import io.reactivex.functions.Action;

final class OperationResultAction implements Action {

  private final AuthCallback owner;
  private final OperationResult result;

  public OperationResultAction(AuthCallback owner, OperationResult result) {
    this.owner = owner;
    this.result = result;
  }

  @Override
  public void run(){
    AuthCallback.handleResult(owner, result);
  }
}
