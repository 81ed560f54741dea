/*
 * Constants only; the capture pattern runs from year down to second, so names built with it sort
 * by time.
 */
package com.ralmevio.menzis.utils;

/**
 * Date patterns, grouped by where they are used.
 */
public class DateFormatPatterns {

    public static class KofaxConfig {
        // Timestamp in the names of captured images.
        public static final String dateFormatPattern = "yyyyMMdd_HHmmss";
    }
}
