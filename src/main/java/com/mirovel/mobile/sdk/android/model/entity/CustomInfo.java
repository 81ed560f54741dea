/*
 * An immutable pair of an integer status and a string of data, both returned exactly as given.
 */
package com.mirovel.mobile.sdk.android.model.entity;

/**
 * Status and data a custom registration or custom authenticator returned.
 */
public class CustomInfo {
    private final int status;
    private final String data;

    public CustomInfo(final int status, final String data) {
        this.status = status;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
