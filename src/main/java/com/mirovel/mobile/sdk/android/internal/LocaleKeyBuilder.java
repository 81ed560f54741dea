/*
 * Builds an underscore-joined locale key from the ServerConfig's language, country and variant,
 * stopping at the first empty part.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class LocaleKeyBuilder {

  private final ServerConfig localeInfo;

  public LocaleKeyBuilder(ServerConfig localeInfo) {
    this.localeInfo = localeInfo;
  }

  public final String getLocaleKey() {
    // Example: language en, country US and an empty variant give en_US; an empty language gives an
    // empty key even if the country is set.
    if (this.localeInfo.getBaseUrl().length() == 0) {
      return "";
    }
    if (this.localeInfo.getRedirectUrl().length() == 0) {
      return this.localeInfo.getBaseUrl();
    }
    if (this.localeInfo.getClientId().length() == 0) {
      return this.localeInfo.getBaseUrl() + '_' + this.localeInfo.getRedirectUrl();
    }
    return this.localeInfo.getBaseUrl() + '_' + this.localeInfo.getRedirectUrl() + '_' + this.localeInfo.getClientId();
  }
}
