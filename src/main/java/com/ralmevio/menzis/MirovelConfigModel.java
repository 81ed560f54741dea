/*
 * Supplies the SDK's fixed app identity (identifier, platform, version), the Token Server base and
 * resource URLs, the registration redirect URI, the certificate pinning key store with its hash,
 * and the device name; the client provider passes a new instance to the SDK builder.
 */
package com.ralmevio.menzis;

import android.os.Build;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import nl.menzis.android.declareren.R;

/**
 * The SDK's settings for this app. The Token Server's base URL is the system property "token.server.url" when set,
 * else the Token Server stand-in (stubs/) on this machine; its certificate is pinned by the key store in res/raw.
 */
public class MirovelConfigModel implements MirovelClientConfigModel {

    private static final String BASE_URL = "https://127.0.0.1:8443/";

    @Override
    public String getAppIdentifier() {
        return "MenzisDeclareren";
    }

    @Override
    public String getAppPlatform() {
        return "android";
    }

    @Override
    public String getAppVersion() {
        return "4.4.0";
    }

    @Override
    public String getBaseUrl() {
        // The system property is read on every call, so a value set later applies from the next
        // call on.
        return System.getProperty("token.server.url", BASE_URL);
    }

    @Override
    public String getResourceBaseUrl() {
        // Appends "resources" directly, so the base URL must end with a slash; a property value
        // without one gives a resource URL with no separator.
        return getBaseUrl() + "resources";
    }

    /**
     * Browser registration ends on this URI; the web view hands it back to the SDK.
     */
    @Override
    public String getRedirectUri() {
        return "menzis://loginsuccess";
    }

    /**
     * The SHA-256 of the pinning key store, so the SDK refuses a key store that was changed.
     */
    @Override
    public String getKeyStoreHash() {
        return "fcbfbd074859f92c5bb0ea0e021f196d032a85beccc6553881e46e564741a1da";
    }

    @Override
    public int getCertificatePinningKeyStore() {
        // A raw resource id, not the key store itself; the file behind it and getKeyStoreHash must
        // change together.
        return R.raw.pinning_keystore;
    }

    @Override
    public String getDeviceName() {
        return Build.MODEL;
    }
}
