/*
 * Returns true only when the whole input matches Android's WEB_URL pattern, not just a substring
 * of it.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.util.Patterns;

public final class WebUrlValidator implements StringMatcher {
  @Override
  public final boolean matches2(String inputStr) {
    return Patterns.WEB_URL.matcher(inputStr).matches();
  }
}
