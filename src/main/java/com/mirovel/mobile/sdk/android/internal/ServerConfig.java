/*
 * Supplies the base URL, redirect URL and client id of the server.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface ServerConfig {

    String getBaseUrl();

    String getRedirectUrl();

    String getClientId();
}
