/*
 * Fetches the web service configuration with a fresh WebServicesRequest on every call, with no
 * caching, and relays the result to the caller, renaming onWebServices to onSuccess and passing
 * errors through to onError.
 */
package com.ralmevio.menzis.managers;

import android.content.Context;

import com.ralmevio.menzis.models.entities.WebServices;
import com.ralmevio.menzis.requests.request.WebServicesRequest;

public class WebServicesLoader {

    public void load(Context context, WebServicesCallback callback) {
        new WebServicesRequest().fetchWebServices(context, new WebServicesRequest.WebServicesListener() {

            @Override
            public void onWebServices(WebServices webServices) {
                callback.onSuccess(webServices);
            }

            @Override
            public void onError(Exception ex) {
                callback.onError(ex);
            }
        });

    }

    public interface WebServicesCallback {
        void onError(Exception ex);

        void onSuccess(WebServices webServices);
    }
}
