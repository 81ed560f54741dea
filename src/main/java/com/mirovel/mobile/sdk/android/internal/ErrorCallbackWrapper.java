/*
 * Wraps a NotifyCallback so that a supplied action runs just before the delegate hears of either
 * success or an ExportError. The outcome itself is forwarded unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.NotifyCallback;
import app.callback.error.ExportError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorCallbackWrapper implements NotifyCallback {

  /**
   * DEFAULTS is an instance of a nested class with no members, and nothing in this class reads it.
   */
  public static final ErrorCallbackWrapperDefaults DEFAULTS = new ErrorCallbackWrapperDefaults();

  private final NotifyCallback delegate;
  private final Function0<Unit> beforeAction;

  public ErrorCallbackWrapper(final NotifyCallback delegate, final Function0<Unit> beforeAction) {
    this.delegate = delegate;
    this.beforeAction = beforeAction;
  }

  @Override
  public final void onError(final ExportError error) {
    // If the action throws, the delegate is never notified.
    this.beforeAction.invoke();
    this.delegate.onError(error);
  }

  @Override
  public final void onSuccess() {
    this.beforeAction.invoke();
    this.delegate.onSuccess();
  }

  public static final class ErrorCallbackWrapperDefaults {

    private ErrorCallbackWrapperDefaults() {
    }
  }
}
