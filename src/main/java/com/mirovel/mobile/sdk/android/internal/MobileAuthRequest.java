/*
 * Gson request body carrying identifier, response, device_name and device_id JSON fields, set once
 * by the constructor and only read afterwards.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class MobileAuthRequest {

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("response")
    private String response;

    @SerializedName("device_name")
    private String deviceName;

    @SerializedName("device_id")
    private String deviceId;

    /**
     * All four arguments are Strings with no checks, so swapping two compiles silently; keep the
     * order identifier, response, device name, device id.
     */
    public MobileAuthRequest(final String identifier, final String response, final String deviceName, final String deviceId) {
        this.identifier = identifier;
        this.response = response;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getResponse() {
        return response;
    }

    public final String getDeviceName() {
        return deviceName;
    }

    public final String getIdentifier() {
        return identifier;
    }
}
