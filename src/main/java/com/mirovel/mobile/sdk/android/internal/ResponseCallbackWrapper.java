/*
 * Wraps a PairResultCallback so that a supplied action runs just before the delegate hears of
 * either an UpdateError or a successful profile and change-info pair. Both outcomes are forwarded
 * with their arguments unchanged, and the action runs once per outcome.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.PairResultCallback;
import app.callback.error.UpdateError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResponseCallbackWrapper implements PairResultCallback {

  public static final ResponseCallbackWrapperDefaults DEFAULTS = new ResponseCallbackWrapperDefaults();

  private final PairResultCallback delegate;
  private final Function0<Unit> beforeAction;

  public ResponseCallbackWrapper(final PairResultCallback delegate, final Function0<Unit> beforeAction) {
    this.delegate = delegate;
    this.beforeAction = beforeAction;
  }

  @Override
  public final void onError(final UpdateError updateError) {
    // If the action throws, the delegate never receives the error.
    this.beforeAction.invoke();
    this.delegate.onError(updateError);
  }

  @Override
  public final void onSuccess(final UserProfile profile, final CustomInfo changeInfo) {
    this.beforeAction.invoke();
    // The profile and change info are passed on exactly as received, including null values.
    this.delegate.onSuccess(profile, changeInfo);
  }

  public static final class ResponseCallbackWrapperDefaults {

    private ResponseCallbackWrapperDefaults() {
    }
  }
}
