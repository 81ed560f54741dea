package com.mirovel.mobile.sdk.android.internal;

import app.callback.SimpleCompletionCallback;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Consumer;

final class BooleanResultConsumer implements Consumer {
  private final PinChangeHandler owner;
  private final UserProfile request;
  private final SimpleCompletionCallback session;

  public BooleanResultConsumer(PinChangeHandler owner, UserProfile request, SimpleCompletionCallback simpleCompletionCallback) {
    this.owner = owner;
    this.request = request;
    this.session = simpleCompletionCallback;
  }

  @Override
  public final void accept(Object data) {
    // Casts the emitted value to Boolean and forwards it with the captured profile and completion
    // callback to PinChangeHandler.handleSupportResult.
    PinChangeHandler.handleSupportResult(this.owner, this.request, this.session, (Boolean) data);
  }
}
