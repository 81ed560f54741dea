/*
 * Turns a boolean support check into the next step of an authentication flow. True passes the
 * stored transaction response on as a Single, and false yields a Single that fails with an
 * EnrollmentError coded 9003.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.EnrollmentError;

import io.reactivex.functions.Function;
import io.reactivex.Single;

final class AccessCheckFunction implements Function {

  private final TransactionResponse2 transactionResponse;

  public AccessCheckFunction(final TransactionResponse2 transactionResponse) {
    this.transactionResponse = transactionResponse;
  }

  @Override
  public final Object apply(final Object t) {
    // The upstream must emit a Boolean, and a null would throw on unboxing.
    if ((Boolean) t) {
      return Single.just(transactionResponse);
    }

    final ErrorResultBuilderP errorBuilder = new ErrorResultBuilderP(9003)
        .setMessage(ErrorMessages.MOBILE_AUTHENTICATION_PROFILE_REMOVED_MESSAGE);

    return Single.error(new EnrollmentError(errorBuilder));
  }
}
