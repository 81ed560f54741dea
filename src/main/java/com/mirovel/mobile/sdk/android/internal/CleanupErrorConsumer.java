/*
 * RxJava error consumer that keeps the state of a current-PIN check. When the stream fails, it
 * passes that state and the error to CurrentPinCallback.onCurrentPinFailed.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.SimpleCompletionCallback;
import com.mirovel.mobile.sdk.android.handlers.request.PinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Consumer;

final class CleanupErrorConsumer implements Consumer {
  private final CurrentPinCallback owner;
  private final char[] password;
  private final UserProfile profile;
  private final SimpleCompletionCallback userClient;
  private final PinAuthenticationRequestHandler callback;

  public CleanupErrorConsumer(CurrentPinCallback owner, char[] password, UserProfile profile, SimpleCompletionCallback userClient, PinAuthenticationRequestHandler callback) {
    this.owner = owner;
    this.password = password;
    this.profile = profile;
    this.userClient = userClient;
    this.callback = callback;
  }

  @Override
  public final void accept(Object error) {
    // The cast assumes the error path delivers a Throwable. The error goes last, after the same
    // owner, PIN, profile and the two callback fields in their stored order.
    CurrentPinCallback.onCurrentPinFailed(this.owner, this.password, this.profile, this.userClient, this.callback, (Throwable)error);
  }
}
