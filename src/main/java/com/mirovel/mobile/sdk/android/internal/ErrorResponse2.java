/*
 * Gson model for an error body with string fields code and error_code. A getter returns null when
 * its field is absent from the JSON.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse2 {
  @SerializedName("code")
  private String code;
  @SerializedName("error_code")
  private String errorCode;

  public final String getCode() {
    return this.code;
  }

  public final String getErrorCode() {
    return this.errorCode;
  }
}
