package com.mirovel.mobile.sdk.android.internal;

import c.b.c.x.c_2;

public class TransactionResponse extends ApiResponse {

  @c_2("transaction_id")
  private String transactionId;

  public TransactionResponse() {
  }

  /**
   * Nothing in this class assigns transactionId. It stays null unless set externally.
   */
  public final String getTransactionId() {
    return this.transactionId;
  }
}
