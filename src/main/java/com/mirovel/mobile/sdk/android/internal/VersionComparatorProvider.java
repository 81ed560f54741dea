package com.mirovel.mobile.sdk.android.internal;

import d.c.b_2;

public final class VersionComparatorProvider implements b_2 {
    private static final VersionComparatorProvider INSTANCE = new VersionComparatorProvider();

    public static VersionComparatorProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a new VersionComparator on each call, although its public method is static.
     */
    @Override
    public final Object get() {
        return new VersionComparator();
    }
}
