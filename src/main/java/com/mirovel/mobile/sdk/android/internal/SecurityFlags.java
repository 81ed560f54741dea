/*
 * Reads four security switches once, at construction, from static Boolean fields of a given class
 * by reflection, and exposes them as fixed getters. A missing class or unreadable field falls back
 * to a default: debug logs default to off, and the other three switches default to on.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class SecurityFlags {

    private final boolean debugDetectionEnabled;
    private final boolean debugLogsEnabled;
    private final boolean rootDetectionEnabled;
    private final boolean tamperingProtectionEnabled;

    /**
     * A null class gives debugLogs false and the other three true, the same result as a class
     * whose fields cannot be read.
     */
    public SecurityFlags(Class<?> cls) {
        this.debugLogsEnabled = readDebugLogsFlag(cls);
        this.debugDetectionEnabled = readDebugDetectionFlag(cls);
        this.rootDetectionEnabled = readRootDetectionFlag(cls);
        this.tamperingProtectionEnabled = readTamperingProtectionFlag(cls);
    }

    private static boolean readDebugDetectionFlag(Class<?> cls) {
        return cls == null || readFlag(cls, "debugDetection", true);
    }

    private static boolean readDebugLogsFlag(Class<?> cls) {
        return cls != null && readFlag(cls, "debugLogs", false);
    }

    private static boolean readRootDetectionFlag(Class<?> cls) {
        return cls == null || readFlag(cls, "rootDetection", true);
    }

    // Reads a static Boolean field of the given class; falls back to the default if it cannot be read.
    private static boolean readFlag(Class<?> cls, String name, boolean defaultValue) {
        try {
            // Any failure returns the default: a missing field, a non-static field (get(null)
            // throws), no access, a non-Boolean value, or a null Boolean that fails to unbox.
            return (Boolean) cls.getDeclaredField(name).get(null);
        } catch (Exception unused) {
            return defaultValue;
        }
    }

    private static boolean readTamperingProtectionFlag(Class<?> cls) {
        return cls == null || readFlag(cls, "tamperingProtection", true);
    }

    public final boolean isRootDetectionEnabled() {
        return this.rootDetectionEnabled;
    }

    public final boolean isTamperingProtectionEnabled() {
        return this.tamperingProtectionEnabled;
    }

    public final boolean isDebugDetectionEnabled() {
        return this.debugDetectionEnabled;
    }

    public final boolean isDebugLogsEnabled() {
        return this.debugLogsEnabled;
    }
}
