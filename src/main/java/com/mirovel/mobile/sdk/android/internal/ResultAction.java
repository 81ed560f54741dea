/*
 * Action that passes the CustomInfo fixed at construction to the callback's onSuccess each time it
 * runs, so a completing reactive step can deliver a result prepared earlier.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import io.reactivex.functions.Action;

final class ResultAction implements Action {

  private final Authenticator2.Callback2 callback;
  private final CustomInfo result;

  public ResultAction(final Authenticator2.Callback2 callback, final CustomInfo result) {
    this.callback = callback;
    this.result = result;
  }

  @Override
  public final void run() {
    callback.onSuccess(result);
  }
}
