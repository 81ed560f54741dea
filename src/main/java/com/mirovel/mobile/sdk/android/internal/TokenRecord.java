/*
 * Gson-mapped pair of strings under the JSON names "random" and "identifier", with no accessors.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class TokenRecord
{
  @SerializedName("random")
  private String random;
  @SerializedName("identifier")
  private String identifier;
}
