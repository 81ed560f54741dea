/*
 * Token response filled by Gson, with value equality over all four fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class TokenResponse3 {

  @SerializedName("token_type")
  private String tokenType;

  @SerializedName("access_token")
  private Utf8Bytes accessToken;

  @SerializedName("expires_in")
  private int expiresIn;

  @SerializedName("profile_id")
  private String profileId;

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && TokenResponse3.class == other.getClass()) {
      TokenResponse3 response = (TokenResponse3) other;
      // Compares expiresIn first, then the three objects with equals. A null tokenType,
      // accessToken or profileId on this instance throws NullPointerException.
      if (this.expiresIn != response.expiresIn) {
        return false;
      } else if (!this.tokenType.equals(response.tokenType)) {
        return false;
      } else if (!this.accessToken.equals(response.accessToken)) {
        return false;
      } else {
        return this.profileId.equals(response.profileId);
      }
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Combines the same four fields as equals with the usual multiplier of 31, so equal objects
    // give equal hashes.
    int result = this.tokenType.hashCode();
    result = 31 * result + this.accessToken.hashCode();
    result = 31 * result + this.expiresIn;
    return 31 * result + this.profileId.hashCode();
  }

  public final String getProfileId() {
    return this.profileId;
  }

  public final Utf8Bytes getAccessToken() {
    return this.accessToken;
  }
}
