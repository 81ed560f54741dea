/*
 * Builds the header values used for API calls: a bearer authorization string, a fixed SDK
 * identifier, and a user agent filled from a template with the app version and the device's OS
 * release, maker and model.
 */
package com.ralmevio.menzis.api;

import android.os.Build;
import android.util.Log;

public class ApiHelper {

    public static String bearerHeader(String accessToken) {
        return "Bearer " + accessToken;
    }

    public static String sdkIdentifier() {
        return "Mirovel SDK (9.5.0; 4.4.0; android; 8.0.0; TA-1012; HMD Global; aarch64;)";
    }

    public static String userAgent() {
        final String USER_AGENT = "Declareren/$APP_VERSION (Android; $OS_VERSION; $DEVICE_BRAND; $DEVICE_MODEL)";

        String versionName = "2.6.6";
        String osVersion = Build.VERSION.RELEASE;
        String deviceBrand = Build.MANUFACTURER;
        String deviceModel = Build.MODEL;

        // Each replace swaps the literal placeholder text, not a regex, so with OS release 8.0.0
        // the second field reads "Android; 8.0.0".
        String userAgent = USER_AGENT
                .replace("$APP_VERSION", versionName)
                .replace("$OS_VERSION", osVersion)
                .replace("$DEVICE_BRAND", deviceBrand)
                .replace("$DEVICE_MODEL", deviceModel);

        Log.d("ApiHelper", "User-Agent = " + userAgent);

        return userAgent;
    }
}
