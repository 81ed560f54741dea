/*
 * Decorates a SaveCallback so that a completion action runs first on each outcome, and the result
 * is then forwarded unchanged to the wrapped callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.SaveCallback;
import app.callback.error.LogoutError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps a {@link SaveCallback} and executes the completion action
 * before calling its methods.
 */
public final class CompletionCallbackWrapper2 implements SaveCallback {

  public static final Companion Companion = new Companion((byte) 0);

  private final SaveCallback delegate;
  private final Function0<Unit> completionAction;

  public CompletionCallbackWrapper2(final SaveCallback delegate, final Function0<Unit> completionAction) {
    this.delegate = delegate;
    this.completionAction = completionAction;
  }

  @Override
  public void onSuccess() {
    // The action runs before the delegate, so whatever it finishes is done by the time the
    // delegate sees success. If the action throws, the delegate is not called.
    completionAction.invoke();
    delegate.onSuccess();
  }

  @Override
  public void onError(final LogoutError logoutError) {
    // The same order holds on failure, and the LogoutError is passed through as received.
    completionAction.invoke();
    delegate.onError(logoutError);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte marker) {
      this();
    }
  }
}
