/*
 * Gson-mapped description of an authenticator, whose kind is decided by the method string. Each
 * is-check upper-cases the method with Locale.US and compares it to a fixed name. A null or empty
 * method never matches a name.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class AuthenticatorResponse2 {
  @SerializedName("method")
  private String method;

  /**
   * Returns true for null or empty, so callers skip the toUpperCase call that would throw on null.
   */
  private boolean isMethodMissing() {
    boolean b;
    String str = this.method;

    if (str == null || str.isEmpty()) {
      b = true;
    } else {
      b = false;
    }
    return b;
  }

  @SerializedName("name")
  private String name;

  public final String getName() {
    return this.name;
  }

  @SerializedName("max_allowed_attempts")
  private int maxAllowedAttempts;

  public final boolean isFingerprint() {

    if (isMethodMissing()) {
      return false;
    } else {
      return method.toUpperCase(Locale.US).equals("PUSH_WITH_FINGERPRINT");
    }
  }

  @SerializedName("time_to_live")
  private int timeToLive;

  @SerializedName("authenticator_id")
  private String authenticatorId;

  public final String getAuthenticatorId() {
    return this.authenticatorId;
  }

  public final boolean isCustomAuthenticator() {
    if (isMethodMissing()) {
      return false;
    } else {
      return method.toUpperCase(Locale.US).equals("PUSH_WITH_CUSTOM_AUTHENTICATOR");
    }
  }

  public final boolean isPin() {
    if (isMethodMissing()) {
      // With no method, PIN is inferred from max_allowed_attempts: a missing method with 3
      // attempts yields true, and with 0 attempts it yields false.
      if (this.maxAllowedAttempts > 0) {
        return true;
      }
    } else {
      return method.toUpperCase(Locale.US).equals("PUSH_WITH_PIN");
    }
    return false;
  }
}
