/*
 * RxJava Action whose run clears the settings of the SecuritySettingsStorage given to its
 * constructor; it keeps no other state.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.functions.Action;

final class ActionRunnable4 implements Action {
  private final SecuritySettingsStorage target;

  public ActionRunnable4(SecuritySettingsStorage target) {
    this.target = target;
  }

  @Override
  public final void run() {
    this.target.clearSettings();
  }
}
