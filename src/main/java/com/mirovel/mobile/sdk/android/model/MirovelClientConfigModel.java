/*
 * Read-only settings the SDK takes from the app: identity strings, server base URLs, a redirect
 * URI, a key store hash and resource id, and a device name. Every method is a plain getter with no
 * arguments.
 */
package com.mirovel.mobile.sdk.android.model;

/**
 * The app's settings for the SDK: its identity towards the Token Server, where that server is, the redirect URI of
 * browser registration and the key store that pins the server's certificate.
 */
public interface MirovelClientConfigModel {

    String getAppIdentifier();

    String getAppPlatform();

    String getAppVersion();

    String getBaseUrl();

    String getResourceBaseUrl();

    String getRedirectUri();

    String getKeyStoreHash();

    /**
     * The raw resource id of the BKS key store that holds the certificates the SDK trusts.
     */
    int getCertificatePinningKeyStore();

    String getDeviceName();
}
