/*
 * Wraps a DeleteCallback so that a supplied action runs just before either outcome reaches the
 * delegate. Each callback method first invokes the action and then forwards the outcome unchanged,
 * so the action runs once per reported outcome.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.DeleteCallback;
import app.callback.error.ChangeError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionOnCompleteCallback implements DeleteCallback {

  public static final DefaultsHolder DEFAULTS = new DefaultsHolder();

  private final DeleteCallback delegate;
  /**
   * Invoked before the delegate is told anything; if it throws, the delegate never hears the
   * outcome.
   */
  private final Function0<Unit> beforeAction;

  public ActionOnCompleteCallback(final DeleteCallback delegate, final Function0<Unit> beforeAction) {
    this.delegate = delegate;
    this.beforeAction = beforeAction;
  }

  @Override
  public final void onError(final ChangeError error) {
    this.beforeAction.invoke();
    this.delegate.onError(error);
  }

  @Override
  public final void onSuccess() {
    this.beforeAction.invoke();
    this.delegate.onSuccess();
  }

  public static final class DefaultsHolder {

    private DefaultsHolder() {
    }
  }
}
