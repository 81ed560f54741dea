/*
 * Caches the web services list in memory. It fetches the list through the managers loader and
 * answers later load calls from the cache until clear is called.
 */
package com.ralmevio.menzis.services.callbacks;

import android.content.Context;

import com.ralmevio.menzis.models.entities.WebServices;

public class WebServicesLoader {

    private WebServicesListener callback;
    private WebServices services;
    /**
     * Starts true and turns false at the start of the first load, before any fetch finishes, so it
     * stays false even if that fetch fails.
     */
    private boolean firstLoad = true;

    private void fetchWebServices(Context context) {
        new com.ralmevio.menzis.managers.WebServicesLoader().load(context, new com.ralmevio.menzis.managers.WebServicesLoader.WebServicesCallback() {
            @Override
            public void onSuccess(WebServices webServices) {
                setServices(webServices);
                callback.onServices(webServices);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    private void setServices(WebServices services) {
        this.services = services;
    }

    public void load(Context context, WebServicesListener callback) {
        this.callback = callback;
        firstLoad = false;

        if (services == null) {
            fetchWebServices(context);
        } else {
            callback.onServices(services);
        }
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    /**
     * Leaves firstLoad and the listener as they are; only the cached list is dropped, so the next
     * load fetches again.
     */
    public void clear() {
        services = null;
    }

    public interface WebServicesListener {
        void onServices(WebServices services);
        void onError(Exception e);
    }

}
