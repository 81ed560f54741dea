/*
 * Gson target extending ApiResponse that adds a transaction_id string, exposed read-only through
 * getTransactionId.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class TransactionResponse extends ApiResponse {

  @SerializedName("transaction_id")
  private String transactionId;

  public TransactionResponse() {
  }

  public final String getTransactionId() {
    return this.transactionId;
  }
}
