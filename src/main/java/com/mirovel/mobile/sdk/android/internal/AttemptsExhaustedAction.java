package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MobileAuthenticationPinRequestHandler;

import io.reactivex.functions.Action;

/**
 * Runs once the user's data is removed after the last PIN attempt: closes the PIN prompt and
 * reports the refresh error through the callback.
 */
final class AttemptsExhaustedAction implements Action {
  private final MobileAuthenticationPinRequestHandler handler;
  private final TokenRefreshException refreshError;
  private final Authenticator2.Callback2 callback;

  public AttemptsExhaustedAction(final MobileAuthenticationPinRequestHandler handler, final TokenRefreshException refreshError,
      final Authenticator2.Callback2 callback) {
    this.handler = handler;
    this.refreshError = refreshError;
    this.callback = callback;
  }

  @Override
  public final void run() {
    handler.finish();
    callback.onFailure(AuthErrorMapper3.mapError(refreshError));
  }
}
