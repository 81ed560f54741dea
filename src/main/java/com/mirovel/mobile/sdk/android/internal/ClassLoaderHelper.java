/*
 * Loads a class by simple name relative to the app's package name, trying that package first and
 * then its parent package.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

public final class ClassLoaderHelper {

    private final String packageName;

    public ClassLoaderHelper(Context context) {
        packageName = context.getPackageName();
    }

    public Class loadClass(String className) throws ClassNotFoundException {
        try {
            return Class.forName(packageName.concat(".").concat(className));

        } catch (ClassNotFoundException exception) {
            // fall back to the parent of the application package
            int packageEndIndex = packageName.lastIndexOf('.');
            // Example: package a.b.c and name X tries a.b.c.X, then a.b.X; a second miss
            // propagates ClassNotFoundException.
            return Class.forName(packageName.substring(0, packageEndIndex).concat(".").concat(className));
        }
    }
}
