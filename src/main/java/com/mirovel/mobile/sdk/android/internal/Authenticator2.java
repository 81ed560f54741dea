/*
 * Contract for an authenticator that receives a TransactionResponse2 and reports through
 * Callback2: success with CustomInfo, failure with an EnrollmentError, or completion.
 */
package com.mirovel.mobile.sdk.android.internal;

import app.callback.error.EnrollmentError;

import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

public interface Authenticator2 {
  void authenticate(final TransactionResponse2 transactionResponse, final Callback2 callback);

  boolean isBusy();

  public interface Callback2 {
    void onSuccess(final CustomInfo deviceInfo);

    void onFailure(final EnrollmentError enrollmentError);

    void onComplete();
  }
}
