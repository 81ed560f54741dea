/*
 * Wraps a DualResultCallback so that the given action runs before each outcome reaches the
 * delegate, for both onError and the two-value onSuccess. If the action throws, the exception
 * propagates and the delegate is skipped.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.DualResultCallback;

import app.callback.error.SessionError;

import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RunOnCallbackWrapper implements DualResultCallback {
  public static final Companion Companion = new Companion();
  private final DualResultCallback delegate;
  private final Function0<Unit> action;

  public RunOnCallbackWrapper(DualResultCallback callback, Function0<Unit> runnable) {
    delegate = callback;
    action = runnable;
  }

  @Override // app.callback.DualResultCallback
  public final void onError(SessionError sessionError) {
    action.invoke();
    delegate.onError(sessionError);
  }

  @Override // app.callback.DualResultCallback
  public final void onSuccess(UserProfile userProfile, CustomInfo extraInfo) {
    // Both values are forwarded unchanged and in the same order.
    action.invoke();
    delegate.onSuccess(userProfile, extraInfo);
  }

  public static final class Companion {
  }
}
