package com.mirovel.mobile.sdk.android.internal;

/**
 * String checks shared by the SDK.
 */
final class StringUtils {
    private StringUtils() {
    }

    /**
     * Only null and "" count as empty; a whitespace string such as " " does not.
     */
    static boolean isEmpty(final String value) {
        return value == null || value.isEmpty();
    }

    static boolean isNotEmpty(final String value) {
        return !isEmpty(value);
    }
}
