/*
 * Gson model of a client configuration reply with a PIN policy, a list of allowed function names
 * and a maximum PIN attempt count, with value equality and hashing over all three fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ClientConfigResponse {

  public ClientConfigResponse() {
    // Goes through the byte and char constructors only to set maxAllowedPinAttempts to 0; the two
    // object fields start as null and stay so unless Gson fills them by reflection.
    this((byte) 0);
  }

  @SerializedName("pin_policy")
  private final PinPolicyResponse pinPolicy = null;
  @SerializedName("allowed_functions")
  private final List<String> allowedFunctions = null;
  @SerializedName("max_allowed_pin_attempts")
  private final int maxAllowedPinAttempts;

  @Override
  public String toString() {
    return "ClientConfigResponse(pinPolicyResponse=" + pinPolicy + ", allowedFunctions=" + allowedFunctions + ", maxAllowedPinAttempts=" +
        maxAllowedPinAttempts + ")";
  }

  @Override
  public int hashCode() {
    // Folds the fields with multiplier 31, a null counting as 0; with no policy, no list and 3
    // attempts the hash is ((0 * 31) + 0) * 31 + 3 = 3.
    int hash = pinPolicy != null ? pinPolicy.hashCode() : 0;
    hash = hash * 31;
    hash += allowedFunctions != null ? allowedFunctions.hashCode() : 0;
    hash = hash * 31;
    return hash + maxAllowedPinAttempts;
  }

  @Override
  public boolean equals(Object other) {
    // Otherwise other must be a ClientConfigResponse whose policy and list match by areEqual,
    // which treats two nulls as equal, and whose attempt count is the same.
    if (this != other) {
      if (other instanceof ClientConfigResponse) {
        final ClientConfigResponse clientConfigResponse = (ClientConfigResponse) other;

        if (Intrinsics.areEqual(this.pinPolicy, clientConfigResponse.pinPolicy) &&
            Intrinsics.areEqual(this.allowedFunctions, clientConfigResponse.allowedFunctions) &&
            (this.maxAllowedPinAttempts == clientConfigResponse.maxAllowedPinAttempts)) {
          return true;
        }
      }

      return false;
    }

    return true;
  }

  public final List<String> getAllowedFunctions() {
    return this.allowedFunctions;
  }

  public final int getMaxAllowedPinAttempts() {
    return this.maxAllowedPinAttempts;
  }

  public final PinPolicyResponse getPinPolicy() {
    return this.pinPolicy;
  }

  private ClientConfigResponse(byte unused) {
    this('\0');
  }

  private ClientConfigResponse(char unused) {
    maxAllowedPinAttempts = 0;
  }
}
