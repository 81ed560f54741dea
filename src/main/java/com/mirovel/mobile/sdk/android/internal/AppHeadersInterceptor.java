/*
 * Adds fixed app and OS identification headers to every outgoing OkHttp request. The constructor
 * reads the platform, app identifier and app version from the client config, and the OS release
 * from the device info, only once. The headers sent therefore stay the same for the life of the
 * interceptor.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AppHeadersInterceptor implements Interceptor {

    private final String appPlatform;
    private final String appIdentifier;
    private final String appVersion;
    private final String osVersion;

    public AppHeadersInterceptor(MirovelClientConfigModel appInfo, DeviceInfo deviceInfo) {
        this.appPlatform = appInfo.getAppPlatform();
        this.appIdentifier = appInfo.getAppIdentifier();
        this.appVersion = appInfo.getAppVersion();
        this.osVersion = deviceInfo.getRelease();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names ends up with two values. The API version is always 3.
        Request updated = request.newBuilder()
            .addHeader("X-Mirovel-App-Platform", appPlatform)
            .addHeader("X-Mirovel-App-Identifier", appIdentifier)
            .addHeader("X-Mirovel-App-Version", appVersion)
            .addHeader("X-Mirovel-Os-Version", osVersion)
            .addHeader("X-Mirovel-Api-Version", "3")
            .build();

        return chain.proceed(updated);
    }
}
