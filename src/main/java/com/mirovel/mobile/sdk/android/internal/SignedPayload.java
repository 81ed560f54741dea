/*
 * Gson-serialised body for a signed transaction confirmation; authenticated is always true. The
 * two signature fields are set after construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class SignedPayload {

  @SerializedName("transaction_id")
  private final String transactionId;

  @SerializedName("authenticated")
  private final boolean authenticated;

  @SerializedName("signature")
  private String signature;

  @SerializedName("client_id")
  private final String clientId;

  @SerializedName("profile_id")
  private final String profileId;

  @SerializedName("device_fingerprint")
  private final String deviceFingerprint;

  @SerializedName("transaction_signature")
  private String transactionSignature;

  @SerializedName("signature_timestamp")
  private final long signatureTimestamp;

  public SignedPayload(String transactionId, String clientId, String profileId, String deviceFingerprint, long signatureTimestamp) {
    this.transactionId = transactionId;
    this.authenticated = true;
    this.clientId = clientId;
    this.profileId = profileId;
    this.deviceFingerprint = deviceFingerprint;
    this.signatureTimestamp = signatureTimestamp;
  }

  public final void setSignature(String signature) {
    this.signature = signature;
  }

  /**
   * Joins the fields in this fixed order with no separators, ending with signature but leaving out
   * transactionSignature. For example, "t1", true, "c", "p", "f", 5 and "s" give "t1truecpf5s". An
   * unset signature appears as the text null, and a null transactionId throws NullPointerException
   * from the StringBuilder constructor.
   */
  public final String toSigningString() {
        return new StringBuilder(transactionId).append(authenticated).append(clientId).append(profileId).append(deviceFingerprint).append(signatureTimestamp).append(signature).toString();
  }

  public final void setTransactionSignature(String transactionSignature) {
    this.transactionSignature = transactionSignature;
  }
}
