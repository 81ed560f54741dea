package com.mirovel.mobile.sdk.android.internal;

import app.sdk.mobile.client.api.model.entity.Account;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class RegistrationRemovalCheck implements Function {
  private final Account profile;

  public RegistrationRemovalCheck(Account profile) {
    this.profile = profile;
  }

  /**
   * True yields error 9002, which has no cause attached. False passes the held account through
   * unchanged.
   */
  @Override
  public final Object apply(Object state) {
    Account cached = profile;
    if ((Boolean) state) {
      ErrorMessageBuilder builder = new ErrorMessageBuilder(9002).setMessage(
          "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to "
              + "register again.");
      return Single.error(new OperationErrorException(builder));
    }
    return Single.just(cached);
  }
}
