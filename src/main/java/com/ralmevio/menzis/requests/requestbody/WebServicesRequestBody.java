/*
 * Carries the same device and app details as the user configuration body, minus the identifier, as
 * the body of a web services request. The constructor fills them all and does not read its Context
 * argument.
 */
package com.ralmevio.menzis.requests.requestbody;

import android.content.Context;
import android.os.Build;

import com.google.gson.annotations.SerializedName;

import com.ralmevio.menzis.utils.DeclarationUtils;

/** @noinspection WeakerAccess*/
public class WebServicesRequestBody {

  private final String platform = "android";

  @SerializedName(value = "platform_version")
  private String platformVersion;

  @SerializedName(value = "device_brand")
  private String deviceBrand;

  @SerializedName(value = "device_model")
  private String deviceModel;

  /**
   * The constructor overwrites this empty default with DeclarationUtils.getVersion().
   */
  @SerializedName(value = "accepted_terms")
  private String acceptedTerms = "";

  @SerializedName(value = "app_version")
  private String appVersion;

  public WebServicesRequestBody(Context context) {
    platformVersion = Build.VERSION.RELEASE;
    deviceBrand = android.os.Build.MANUFACTURER;
    deviceModel = android.os.Build.MODEL;
    appVersion = "2.6.6";
    acceptedTerms = DeclarationUtils.getVersion();
  }
}
