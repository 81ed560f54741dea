/*
 * Holds the Android context, the client config, an optional service class and the request config.
 * It also builds the platform objects that the Dagger factories ask for: a Gson instance, a
 * fingerprint manager, a cookie manager and a URI matcher. Getters return the stored values, and
 * each create method makes a new object on every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriMatcher;

import androidx.annotation.Nullable;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import java.net.CookieManager;

public class SdkModule {

    private final Context context;
    private final MirovelClientConfigModel appInfo;
    private final Class serviceClass;
    private final RequestConfig config;

    public SdkModule(Context context, MirovelClientConfigModel appInfo, @Nullable Class serviceClass, RequestConfig config) {
        this.context = context;
        this.appInfo = appInfo;
        // A null service class becomes Object.class, so getServiceClass never returns null.
        this.serviceClass = serviceClass == null ? Object.class : serviceClass;
        this.config = config;
    }

    UriMatcher createUriMatcher() {
        // -1 is UriMatcher.NO_MATCH, the code the root node returns when no registered pattern
        // matches.
        return new UriMatcher(-1);
    }

    Class getServiceClass() {
        return serviceClass;
    }

    Context getContext() {
        return context;
    }

    ContentResolver getContentResolver() {
        return context.getContentResolver();
    }

    MirovelClientConfigModel getAppInfo() {
        return appInfo;
    }

    RequestConfig getConfig() {
        return config;
    }

    /**
     * Returns a Gson instance, not an HTTP client, with the adapter factory from
     * SerializableTypeAdapterFactory.create registered.
     */
    Gson createHttpClient() {
        GsonBuilder httpClientBuilder = new GsonBuilder();

        httpClientBuilder.registerTypeAdapterFactory(SerializableTypeAdapterFactory.create());

        return httpClientBuilder.create();
    }

    FingerprintManagerCompat createFingerprintManager() {
        return FingerprintManagerCompat.from(context);
    }

    CookieManager createCookieManager() {
        // Each call gives a separate CookieManager with the default policy and its own in-memory
        // store, so callers that each call this do not share cookies.
        return new CookieManager();
    }
}
