/*
 * Wraps a ValueCallback so that a supplied action runs just before the delegate hears of either an
 * EnrollmentError or a CustomInfo result. The action runs once per reported outcome, and the
 * argument is forwarded unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ValueCallback;
import app.callback.error.EnrollmentError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultCallbackWrapper implements ValueCallback {

  public static final ResultCallbackWrapperDefaults DEFAULTS = new ResultCallbackWrapperDefaults();

  private final ValueCallback delegate;
  private final Function0<Unit> beforeAction;

  public ResultCallbackWrapper(final ValueCallback delegate, final Function0<Unit> beforeAction) {
    this.delegate = delegate;
    this.beforeAction = beforeAction;
  }

  @Override
  public final void onError(final EnrollmentError error) {
    // The action runs first; if it throws, the delegate is never called.
    this.beforeAction.invoke();
    this.delegate.onError(error);
  }

  @Override
  public final void onSuccess(final CustomInfo result) {
    this.beforeAction.invoke();
    this.delegate.onSuccess(result);
  }

  public static final class ResultCallbackWrapperDefaults {

    private ResultCallbackWrapperDefaults() {
    }
  }
}
