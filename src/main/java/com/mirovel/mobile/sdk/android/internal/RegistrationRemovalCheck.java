/*
 * Maps a Boolean onto the captured push request. True fails the Single with an
 * OperationErrorException of code 9002, saying the device registration was removed from the Token
 * Server. False emits the request unchanged. A null flag throws when unboxed.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.MobileAuthWithPushRequest;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class RegistrationRemovalCheck implements Function {
  private final MobileAuthWithPushRequest profile;

  public RegistrationRemovalCheck(MobileAuthWithPushRequest profile) {
    this.profile = profile;
  }

  @Override
  public final Object apply(Object state) {
    MobileAuthWithPushRequest cached = profile;
    if ((Boolean) state) {
      ErrorMessageBuilder builder = new ErrorMessageBuilder(9002).setMessage(
          "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to "
              + "register again.");
      return Single.error(new OperationErrorException(builder));
    }
    return Single.just(cached);
  }
}
