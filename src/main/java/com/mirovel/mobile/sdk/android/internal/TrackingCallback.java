/*
 * Wraps the caller's ValueCallback so that the handler's in-progress set drops this request's id
 * before the result is passed on. The same id can then be authenticated again.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.ValueCallback;
import app.callback.error.EnrollmentError;

import com.mirovel.mobile.sdk.android.model.entity.MobileAuthWithPushRequest;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

final class TrackingCallback implements ValueCallback {

  private MobileAuthenticationHandler handler;
  private MobileAuthWithPushRequest account;
  private ValueCallback callback;

  TrackingCallback(final MobileAuthenticationHandler handler, final MobileAuthWithPushRequest account, final ValueCallback callback) {
    this.handler = handler;
    this.account = account;
    this.callback = callback;
  }

  @Override
  public final void onError(final EnrollmentError error) {
    // Removal comes first in both methods, so a caller that retries from inside its callback is
    // not rejected as a duplicate.
    handler.handledRequestIds.remove(account.getId());
    callback.onError(error);
  }

  @Override
  public final void onSuccess(final CustomInfo deviceInfo) {
    handler.handledRequestIds.remove(account.getId());
    callback.onSuccess(deviceInfo);
  }
}
