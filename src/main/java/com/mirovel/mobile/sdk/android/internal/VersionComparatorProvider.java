/*
 * Dagger factory singleton whose get returns a new VersionComparator on each call, although that
 * class exposes only static methods.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class VersionComparatorProvider implements Factory {
    private static final VersionComparatorProvider INSTANCE = new VersionComparatorProvider();

    public static VersionComparatorProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new VersionComparator();
    }
}
