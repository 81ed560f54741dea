/*
 * RxJava Consumer that keeps an enroller, a user profile, a Utf8Bytes value and an OtpResponse
 * listener, and hands each emitted value to the static MobileAuthEnroller.requestConfirmation
 * together with those four captured values.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Consumer;

final class AuthResultConsumer implements Consumer {
  private final MobileAuthEnroller errorHandler;
  private final UserProfile request;
  private final Utf8Bytes context;
  private final OtpResponse listener;

  /**
   * All four values are fixed at construction, so every emission reuses the same enroller,
   * profile, bytes and listener.
   */
  public AuthResultConsumer(MobileAuthEnroller errorHandler, UserProfile request, Utf8Bytes context, OtpResponse listener) {
    this.errorHandler = errorHandler;
    this.request = request;
    this.context = context;
    this.listener = listener;
  }

  @Override
  public final void accept(Object data) {
    // Expects a TransactionResponse2, and passes it with the captured profile, bytes and listener
    // to MobileAuthEnroller.requestConfirmation.
    final TransactionResponse2 transactionPair = (TransactionResponse2) data;
    MobileAuthEnroller.requestConfirmation(this.errorHandler, this.request, this.context, this.listener, transactionPair);
  }
}
