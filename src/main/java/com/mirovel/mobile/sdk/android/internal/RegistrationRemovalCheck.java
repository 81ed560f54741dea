package com.mirovel.mobile.sdk.android.internal;

import app.sdk.mobile.client.api.model.entity.Account;

import e.b.i0.o;
import e.b.z;

final class RegistrationRemovalCheck implements o {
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
      return z.n(new OperationErrorException(builder));
    }
    return z.w(cached);
  }
}
