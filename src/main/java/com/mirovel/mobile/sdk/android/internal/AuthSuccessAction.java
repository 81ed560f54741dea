/*
 * Binds a Callback2 and a CustomInfo at construction, so the success report can be handed to
 * RxJava as an argument-free Action; each run() calls onSuccess with the same CustomInfo.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import io.reactivex.functions.Action;

/**
 * Reports the CustomInfo of an accepted custom-authenticator request once the answer is sent.
 */
final class AuthSuccessAction implements Action {

  private final Authenticator2.Callback2 callback;
  private final CustomInfo customInfo;

  AuthSuccessAction(final Authenticator2.Callback2 callback, final CustomInfo customInfo) {
    this.callback = callback;
    this.customInfo = customInfo;
  }

  @Override
  public final void run() {
    this.callback.onSuccess(this.customInfo);
  }
}
