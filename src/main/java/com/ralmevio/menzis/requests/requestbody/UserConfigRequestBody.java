/*
 * Collects device and app details plus the stored identifier into the body of a user configuration
 * request. The constructor fills every field from Android's Build constants, a fixed app version
 * and DeclarationUtils.
 */
package com.ralmevio.menzis.requests.requestbody;

import android.content.Context;
import android.os.Build;

import com.google.gson.annotations.SerializedName;

import com.ralmevio.menzis.utils.DeclarationUtils;

/** @noinspection WeakerAccess*/
public class UserConfigRequestBody {

  private static final String TAG = "UserConfigRequestBody";

  /**
   * The constant "android" is a final instance field, not a static one, so Gson serializes it
   * under the key "platform".
   */
  private final String platform = "android";

  @SerializedName(value = "identifier")
  private String identifier;

  @SerializedName(value = "platform_version")
  private String platformVersion;

  @SerializedName(value = "device_brand")
  private String deviceBrand;

  @SerializedName(value = "device_model")
  private String deviceModel;

  @SerializedName(value = "accepted_terms")
  private String acceptedTerms = "";

  @SerializedName(value = "app_version")
  private String appVersion;

  public UserConfigRequestBody(Context context) {
    platformVersion = android.os.Build.VERSION.RELEASE;
    deviceBrand = android.os.Build.MANUFACTURER;
    deviceModel = android.os.Build.MODEL;
    acceptedTerms = DeclarationUtils.getVersion();
    appVersion = "2.6.6";
    identifier = DeclarationUtils.getSavedPreference(context);
  }
}
