/*
 * Wraps a FetchCallback so that a side action runs before each result is forwarded. On both
 * success and error the action is invoked first and then the delegate. If the action throws, the
 * delegate is never called.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.FetchCallback;

import app.callback.error.TokenError;

import com.mirovel.mobile.sdk.android.model.MirovelAppToWebSingleSignOn;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RunBeforeCallback implements FetchCallback {
  public static final Companion Companion = new Companion();
  private final FetchCallback delegate;
  private final Function0<Unit> action;

  public RunBeforeCallback(FetchCallback callback, Function0<Unit> runnable) {
    delegate = callback;
    action = runnable;
  }

  @Override // app.callback.FetchCallback
  public final void onError(TokenError tokenError) {
    action.invoke();
    delegate.onError(tokenError);
  }

  @Override // app.callback.FetchCallback
  public final void onSuccess(MirovelAppToWebSingleSignOn authResult) {
    action.invoke();
    delegate.onSuccess(authResult);
  }

  public static final class Companion {
  }
}
