/*
 * Holds the current ClientConfig and answers PIN and function checks from it; the policy stays
 * null until setPolicy runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.NotifyCallback;
import app.callback.error.ExportError;

public final class PinPolicyHolder {
  private ClientConfig policy;

  /**
   * Dereferences policy without a null check, so call this only after setPolicy.
   */
  public final int getMinimumPinLength() {
    return policy.getPinPolicy().getLength();
  }

  public final void validatePin(final char[] pin, final NotifyCallback callback) {
    if (policy == null) {
      callback.onError(new ExportError(new ExportSdkError(10000).setMessage("PIN policy is not available")));
    } else {
      new PinValidator(policy.getPinPolicy()).validate(pin, callback);
    }
  }

  /**
   * With no policy set, every function is refused.
   */
  public final boolean isAllowed(final String function) {
    return policy != null && policy.isFunctionAllowed(function);
  }

  public final void setPolicy(final ClientConfig policy) {
    this.policy = policy;
  }
}
