/*
 * Creates one Retrofit instance when the Application starts and publishes it in a static field for
 * the rest of the app.
 */
package com.ralmevio.menzis;

import android.app.Application;

import androidx.core.content.ContextCompat;

import nl.menzis.android.declareren.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Application. It builds the Retrofit instance all requests use, on the backend base URL:
 * the system property "backend.url" when set, else the backend_url setting.
 */
public class ApplicationEx extends Application {

    /**
     * Null until onCreate has run. It is public and not final, so any code can replace it.
     */
    public static Retrofit retrofit;

    @Override
    public void onCreate() {
        super.onCreate();
        // Responses are handed over on the main thread, as Retrofit does on a device; on a JVM host
        // it would call back on its network threads.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("backend.url", getString(R.string.backend_url)))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build();
    }
}
