/*
 * Immutable request body that Gson writes with profile_id, data, scope and transaction_id keys.
 * equals and hashCode compare by value, and the scope array is compared by content through Arrays.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class ImplicitAuthData {

  @SerializedName("profile_id")
  private final String profileId;

  @SerializedName("data")
  private final String data;

  @SerializedName("scope")
  private final String[] scope;

  @SerializedName("transaction_id")
  private final String transactionId;

  public ImplicitAuthData(String profileId, String data, String[] scope, String transactionId) {
    this.profileId = profileId;
    this.data = data;
    // The scope is cloned so later changes by the caller do not reach this object. A null scope
    // becomes an empty array, so it is serialized as an empty list and compares equal to an empty
    // scope.
    this.scope = scope == null ? new String[0] : (String[]) scope.clone();
    this.transactionId = transactionId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other != null && ImplicitAuthData.class == other.getClass()) {
      ImplicitAuthData that = (ImplicitAuthData) other;
      if (!this.profileId.equals(that.profileId)) {
        return false;
      }
      // data and transactionId may be null, and two nulls count as equal.
      if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
        return false;
      }
      if (!Arrays.equals(this.scope, that.scope)) {
        return false;
      }
      if (this.transactionId != null) {
        return this.transactionId.equals(that.transactionId);
      }
      return that.transactionId == null;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = this.profileId.hashCode() * 31;
    int dataHash = this.data != null ? this.data.hashCode() : 0;
    // Folds the four fields with multiplier 31 in the same order equals checks them. A null data
    // or transaction id contributes 0.
    result = ((result + dataHash) * 31 + Arrays.hashCode(this.scope)) * 31;
    int transactionHash = this.transactionId != null ? this.transactionId.hashCode() : 0;
    return result + transactionHash;
  }
}
