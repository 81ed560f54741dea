/*
 * Captures the OS release string and the API level once, at construction. Its checks answer fixed
 * API-level thresholds from that snapshot.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Build;

public final class DeviceInfo
{
    private final int sdkVersion;
    private final String release;
    
    public DeviceInfo() {
        super();
        this.release = Build.VERSION.RELEASE;
        this.sdkVersion = Build.VERSION.SDK_INT;
    }
    
    public final String getRelease() {
        return this.release;
    }
    
    public final boolean isAboveApi18() {
        return this.sdkVersion > 18;
    }
    
    public final boolean isApi27OrLater() {
        return this.sdkVersion >= 27;
    }
    
    /**
     * False only for levels 16, 17 and 18; for example, 15 or 19 gives true.
     */
    public final boolean isNotApi17() {
        final int sdkVersion = this.sdkVersion;
        return sdkVersion < 16 || sdkVersion > 18;
    }
}
