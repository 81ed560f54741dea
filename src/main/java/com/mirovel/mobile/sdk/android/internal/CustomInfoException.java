/*
 * Checked exception that carries a CustomInfo along an error path so a handler can read it back;
 * it sets no message or cause of its own.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

/**
 * The cause of a failed custom authenticator step: it carries the step's CustomInfo.
 */
final class CustomInfoException extends Exception {

  private final CustomInfo customInfo;

  CustomInfoException(final CustomInfo customInfo) {
    this.customInfo = customInfo;
  }

  public final CustomInfo getCustomInfo() {
    return this.customInfo;
  }
}
