/*
 * Installs a java.net CookieManager as the process-wide CookieHandler when constructed. It then
 * turns that manager into an OkHttp CookieJar whose policy follows a single allow flag.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;

import okhttp3.CookieJar;
import okhttp3.JavaNetCookieJar;

public final class CookieSetup {

  private final CookieManager cookieManager;

  public CookieSetup(CookieManager cookieManager) {
    this.cookieManager = cookieManager;
    CookieHandler.setDefault(cookieManager);
  }

  public final CookieJar createCookieJar(boolean allowCookies) {
    cookieManager.setCookiePolicy(allowCookies ? CookiePolicy.ACCEPT_ORIGINAL_SERVER : CookiePolicy.ACCEPT_NONE);
    // When cookies are refused, the existing stored cookies are wiped too, so none from earlier
    // requests are still sent.
    if (allowCookies == false) {
      CookieStore store = cookieManager.getCookieStore();
      if (store != null) {
        store.removeAll();
      }
    }
    return new JavaNetCookieJar(cookieManager);
  }
}
