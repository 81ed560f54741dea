/*
 * Deferred RxJava completion step that captures an owner, a profile, a handler, the PIN characters
 * and a completion callback. When the stream it is attached to completes, it passes all five to
 * CurrentPinCallback.onCurrentPinVerified unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.SimpleCompletionCallback;
import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

final class CleanupAction implements Action {
  private final CurrentPinCallback owner;
  private final UserProfile profile;
  private final PinAuthenticationRequestHandler userClient;
  private final char[] password;
  private final SimpleCompletionCallback callback;

  public CleanupAction(CurrentPinCallback owner, UserProfile profile, PinAuthenticationRequestHandler userClient, char[] password, SimpleCompletionCallback callback) {
    this.owner = owner;
    this.profile = profile;
    this.userClient = userClient;
    // Array assignment copies the reference, so changes the caller later makes to its PIN array
    // are what run passes on.
    this.password = password;
    this.callback = callback;
  }

  /**
   * Forwards to CurrentPinCallback.onCurrentPinVerified. Here userClient holds the CleanupCallback and
   * callback holds the SimpleCompletionCallback, the reverse of CleanupErrorConsumer.
   */
  @Override
  public final void run() {
    CurrentPinCallback.onCurrentPinVerified(this.owner, this.profile, this.userClient, this.password, this.callback);
  }
}
