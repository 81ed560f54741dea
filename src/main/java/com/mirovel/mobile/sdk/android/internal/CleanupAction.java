package com.mirovel.mobile.sdk.android.internal;

import app.callback.SimpleCompletionCallback;
import app.sdk.mobile.api.core.callback.action.CleanupCallback;
import app.sdk.mobile.api.core.model.entity.UserProfile;

import io.reactivex.functions.Action;

final class CleanupAction implements Action {
  private final AuthenticationCallback owner;
  private final UserProfile profile;
  private final CleanupCallback userClient;
  private final char[] password;
  private final SimpleCompletionCallback callback;

  public CleanupAction(AuthenticationCallback owner, UserProfile profile, CleanupCallback userClient, char[] password, SimpleCompletionCallback callback) {
    this.owner = owner;
    this.profile = profile;
    this.userClient = userClient;
    this.password = password;
    this.callback = callback;
  }

  /**
   * Forwards to AuthenticationCallback.access$2300. Here userClient holds the CleanupCallback and
   * callback holds the SimpleCompletionCallback, the reverse of CleanupErrorConsumer.
   */
  @Override
  public final void run() {
    AuthenticationCallback.access$2300(this.owner, this.profile, this.userClient, this.password, this.callback);
  }
}
