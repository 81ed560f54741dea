/*
 * Wraps a RefreshCallback so that a supplied action runs just before the delegate hears of either
 * a SyncError or success. Each outcome is forwarded unchanged, after exactly one call to the
 * action.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.RefreshCallback;
import app.callback.error.SyncError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoidCallbackWrapper2 implements RefreshCallback {

  public static final VoidCallbackWrapperDefaults DEFAULTS = new VoidCallbackWrapperDefaults();

  private final RefreshCallback delegate;
  private final Function0<Unit> beforeAction;

  public VoidCallbackWrapper2(final RefreshCallback delegate, final Function0<Unit> beforeAction) {
    this.delegate = delegate;
    this.beforeAction = beforeAction;
  }

  @Override
  public final void onError(final SyncError error) {
    // If the action throws, the delegate is never notified.
    this.beforeAction.invoke();
    this.delegate.onError(error);
  }

  @Override
  public final void onSuccess() {
    this.beforeAction.invoke();
    this.delegate.onSuccess();
  }

  public static final class VoidCallbackWrapperDefaults {

    private VoidCallbackWrapperDefaults() {
    }
  }
}
