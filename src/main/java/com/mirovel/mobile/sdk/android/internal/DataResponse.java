package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for a JSON object whose data string is exposed through getData.
 */
public class DataResponse {

  @SerializedName("data")
  private String data;

  public DataResponse() {
  }

  public final String getData() {
    return this.data;
  }
}
