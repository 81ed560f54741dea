/*
 * Exposes the device's first adjusted default locale through the ServerConfig getters. getBaseUrl
 * gives its language, getRedirectUrl its country and getClientId its variant, and each returns an
 * empty string when the value is null.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

public final class LocaleInfoProvider implements ServerConfig {

  private final Locale locale;

  public LocaleInfoProvider() {
    // The locale is read once, so this instance does not see later changes to the device locale.
    locale = LocaleListCompat.getAdjustedDefault().get(0);
  }

  @Override
  public final String getBaseUrl() {
    String language = locale.getLanguage();
    if (language == null) {
      language = "";
    }
    return language;
  }

  @Override
  public final String getRedirectUrl() {
    String country = locale.getCountry();
    if (country == null) {
      country = "";
    }
    return country;
  }

  @Override
  public final String getClientId() {
    String variant = locale.getVariant();
    if (variant == null) {
      variant = "";
    }
    return variant;
  }
}
