/*
 * Static helpers that wrap three platform lookups: a reflective static call, a reflective
 * constructor call and a secure settings read. Every failure escapes as a checked Exception for
 * the caller to handle.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.provider.Settings;

/**
 * Reflective calls of TamperChecker. Each takes the Probe of the check it serves.
 */
final class ReflectionHelper {

    private ReflectionHelper() {
    }

    // Calls the public static no-argument method of the given class and returns its result.
    static Object invokeStatic(final String methodName, final Class<?> type, final Probe probe) throws Exception {
        // getMethod finds public methods only, inherited ones included. A null receiver works only
        // for a static method, and an exception thrown inside that method arrives wrapped in
        // InvocationTargetException.
        return type.getMethod(methodName).invoke(null);
    }

    // Builds an instance through the public constructor that takes the given parameter types.
    static Object newInstance(final Class<?> type, final Class<?>[] parameterTypes, final Object[] arguments, final Probe probe)
            throws Exception {
        // The arguments must match parameterTypes in number and type, or newInstance throws
        // IllegalArgumentException; an exception from the constructor itself arrives wrapped in
        // InvocationTargetException.
        return type.getConstructor(parameterTypes).newInstance(arguments);
    }

    // Reads an integer setting of the device; a setting that is not there throws.
    static int readInt(final Context context, final String name, final Probe probe) throws Exception {
        return Settings.Secure.getInt(context.getContentResolver(), name);
    }

    /**
     * The probe of one check. It finds nothing of its own: isAvailable stays false and a finding
     * passes through probe unchanged.
     */
    static final class Probe {

        boolean isAvailable() {
            return false;
        }

        int probe(final int value) {
            return value;
        }
    }
}
