/*
 * Exposes one value, the Uri that the caller opens to continue the web sign-on.
 */
package com.mirovel.mobile.sdk.android.model;

import android.net.Uri;

/**
 * Result of an app-to-web single sign-on: the address to open in the browser.
 */
public interface MirovelAppToWebSingleSignOn {
    Uri getRedirectUrl();
}
